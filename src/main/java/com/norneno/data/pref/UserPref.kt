/*
 * Keeps the user's tokens, session, account id and delivery address as JSON; until set,
 * tokenAuthorization reads as an empty string and userAddress as an empty Address.
 */
package com.norneno.data.pref

import com.norneno.data.dto.address.Address

object UserPref : Prefs() {
    override fun sharedPrefName() = "user_pref"

    var userAddress: Address by stored(Address::class.java, Address())
    var session: String? by stored(String::class.java, null)
    var tokenAuthorization: String by stored(String::class.java, "")
    var tokenAccess: String? by stored(String::class.java, null)
    var tokenDevice: String? by stored(String::class.java, null)
    var accountId: Double? by stored(Double::class.java, null)

    fun getSessionId() = session

    fun clearUserAddress() {
        userAddress = Address()
    }
}
