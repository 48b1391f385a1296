/*
 * Keeps the delivery mode, city, chosen district and pickup and a phone format id as JSON, each
 * read from storage again on every access.
 */
package com.norneno.data.pref

import com.norneno.data.dto.location.Branch
import com.norneno.data.dto.location.City
import com.norneno.data.dto.location.District
import com.norneno.data.dto.location.Pickup

object LocationPref : Prefs() {
    override fun sharedPrefName() = "location_pref"

    var isDelivery: Boolean by stored(Boolean::class.java, false)
    var city: City? by stored(City::class.java, null)
    var district: District? by stored(District::class.java, null)
    var pickup: Pickup? by stored(Pickup::class.java, null)
    var phoneFormatId: Int? by stored(Int::class.java, null)

    /**
     * Delivery uses the district, pickup mode the pickup; the other choice stays stored but is
     * ignored.
     */
    fun baseBranch() = if (isDelivery) district else pickup

    /**
     * A district that is no longer among the city's districts is cleared.
     */
    fun checkIsDistrictActual() = district.isAmong(city?.districts).also { if (!it) district = null }

    /**
     * A pickup that is no longer among the city's pickups is cleared.
     */
    fun checkIsPickupActual() = pickup.isAmong(city?.pickups).also { if (!it) pickup = null }

    /**
     * False for a null branch, a null id or a missing list; for example pickup 8 checked against
     * pickups 5 and 6 gives false, and the caller then clears it.
     */
    private fun Branch?.isAmong(branches: List<Branch>?) = this?.id != null && branches.orEmpty().any { it.id == id }
}
