/*
 * Gathers header inputs: device fields from Build, tokens from UserPref, city and branch ids from
 * LocationPref, and a SHA-256 signature; the getters reread prefs on each access.
 */
package com.norneno.domain.utility

import android.os.Build
import com.norneno.data.pref.LocationPref
import com.norneno.data.pref.UserPref
import ru.NorneNo.KirovFsShop.R
import utils.AppUtils
import java.security.MessageDigest
import java.util.UUID

object DomainUtils {
    val userAgent get() = "Android ${Build.VERSION.RELEASE}; ${Build.MODEL}"
    val manufacturer: String get() = Build.MANUFACTURER
    const val platform = "android"
    val project get() = AppUtils.getString(R.string.project)
    val tokenAuthorization get() = UserPref.tokenAuthorization
    val tokenAccess get() = UserPref.tokenAccess
    val tokenDevice get() = UserPref.tokenDevice
    val accountId get() = UserPref.accountId
    /**
     * Null when no city or no id is stored; otherwise the id as text, for example 7 gives "7".
     */
    val cityId get() = LocationPref.city?.id?.toString()
    val branchId get() = LocationPref.baseBranch()?.id?.toString()

    /**
     * A fresh random UUID on each call; keeping one is the caller's job.
     */
    fun getUUIDApplication() = UUID.randomUUID().toString()

    /**
     * The chain id in chain mode, else "0".
     */
    fun getChainId(chainMode: Boolean) = if (chainMode) AppUtils.getString(R.string.chain_id) else "0"

    /**
     * Joined without separators: with chain mode off, uuid u and token t this gives "0ut".
     */
    fun getSignData(chainMode: Boolean, uuid: String) = getChainId(chainMode) + uuid + tokenAuthorization

    /**
     * SHA-256 of [data] in lower-case hex.
     */
    fun getSign(data: String) = MessageDigest.getInstance("SHA-256")
        .digest(data.toByteArray())
        .joinToString("") { "%02x".format(it) }
}
