/*
 * Subclasses declare properties with stored; the delegates share one Gson and keep no cache, so
 * every read parses the latest stored JSON.
 */
package com.norneno.data.pref

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A SharedPreferences file named by [sharedPrefName], opened from the app context that the
 * start hands in; values are kept as JSON.
 */
abstract class Prefs {
    abstract fun sharedPrefName(): String

    /**
     * Fetched on each use, so Prefs.context must be set before the first read or write, or the
     * lateinit access throws.
     */
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(sharedPrefName(), Context.MODE_PRIVATE)

    open fun clear() = preferences.edit().clear().apply()

    /**
     * apply updates memory at once and writes to disk later, so a read right after sees the new
     * value.
     */
    fun saveString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun <T> getJsonObject(key: String, type: Class<T>): T? = preferences.getString(key, null)?.let { gson.fromJson(it, type) }

    fun createJsonString(obj: Any?): String = gson.toJson(obj)

    /**
     * A value stored under the property's name; [default] while none is stored.
     */
    protected fun <T> stored(type: Class<out T & Any>, default: T) = object : ReadWriteProperty<Any, T> {
        // A stored JSON null also falls back: writing null saves the text null, which Gson reads
        // back as null, so default is returned.
        override fun getValue(thisRef: Any, property: KProperty<*>): T = getJsonObject(property.name, type) ?: default

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = saveString(property.name, createJsonString(value))
    }

    companion object {
        lateinit var context: Context
        private val gson = Gson()
    }
}
