/*
 * Settings file with the default image URL, geolocation mode and an app UUID reachable only
 * through its two functions.
 */
package com.norneno.data.pref

object SettingsPref : Prefs() {
    override fun sharedPrefName() = "settings_pref"

    var defaultImageUrl: String? by stored(String::class.java, null)
    var isGeolocationMode: Boolean by stored(Boolean::class.java, false)
    private var uuid: String? by stored(String::class.java, null)

    fun getApplicationUUID() = uuid

    fun saveApplicationUUID(uuid: String) {
        this.uuid = uuid
    }
}
