package com.norneno.data.pref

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

    fun baseBranch() = if (isDelivery) district else pickup

    /**
     * A district that is no longer among the city's districts is cleared.
     */
    fun checkIsDistrictActual(): Boolean {
        val id = district?.id
        val isActual = id != null && city?.districts.orEmpty().any { it.id == id }
        if (!isActual) district = null
        return isActual
    }

    /**
     * A pickup that is no longer among the city's pickups is cleared.
     */
    fun checkIsPickupActual(): Boolean {
        val id = pickup?.id
        val isActual = id != null && city?.pickups.orEmpty().any { it.id == id }
        if (!isActual) pickup = null
        return isActual
    }
}
