package com.norneno.domain.managers

import com.norneno.data.dto.PhoneInfo
import com.norneno.data.dto.auth.AuthDto
import com.norneno.data.pref.LocationPref
import java.util.Locale
import r9.d_2
import r9.k_2

object AuthManager {
    /**
     * Maps authDto to json object
     *
     * @param authDto [AuthDto]
     *
     * @return [k_2]
     */
    fun mapJson(authDto: AuthDto): k_2 {
        val json = k_2()

        // Only non-null fields are written; null fields are left out, not sent as null.
        authDto.phone?.let {
            json.p(
                "phone",
                d_2().A(PhoneInfo(LocationPref.phoneFormatId, it))
            )
        }
        authDto.name?.let { json.u("name", it) }
        authDto.gender?.let {
            json.u(
                "gender",
                it.name.lowercase(Locale.US)
            )
        }
        authDto.birthday?.let { json.u("date_of_birth", it) }
        authDto.captcha?.let { json.u("captcha", it) }
        authDto.code?.let { json.u("security_code", it) }
        authDto.referralCode?.let { json.u("referral_code", it) }
        authDto.requestId?.let { json.u("request_id", it) }

        return json
    }
}
