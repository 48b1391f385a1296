/*
 * Turns an AuthDto into the JSON body for auth requests and adds only the fields that are
 * non-null, so a dto with every field null gives an empty object.
 */
package com.norneno.domain.managers

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norneno.data.dto.PhoneInfo
import com.norneno.data.dto.auth.AuthDto
import com.norneno.data.pref.LocationPref
import java.util.Locale

object AuthManager {
    /**
     * Maps authDto to json object
     *
     * @param authDto [AuthDto]
     *
     * @return [JsonObject]
     */
    fun mapJson(authDto: AuthDto): JsonObject {
        val json = JsonObject()

        // The phone is paired with the phone format id from LocationPref and written as a nested
        // object, not a plain string.
        authDto.phone?.let {
            json.add(
                "phone",
                Gson().toJsonTree(PhoneInfo(LocationPref.phoneFormatId, it))
            )
        }
        authDto.name?.let { json.addProperty("name", it) }
        // The enum name is lowercased with Locale.US, so the value does not change with the device
        // locale.
        authDto.gender?.let {
            json.addProperty(
                "gender",
                it.name.lowercase(Locale.US)
            )
        }
        authDto.birthday?.let { json.addProperty("date_of_birth", it) }
        authDto.captcha?.let { json.addProperty("captcha", it) }
        authDto.code?.let { json.addProperty("security_code", it) }
        authDto.referralCode?.let { json.addProperty("referral_code", it) }
        authDto.requestId?.let { json.addProperty("request_id", it) }

        return json
    }
}
