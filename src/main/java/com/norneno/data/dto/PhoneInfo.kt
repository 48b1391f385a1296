/*
 * A phone number and its optional format id, named format_id and number in JSON.
 */
package com.norneno.data.dto

import com.google.gson.annotations.SerializedName

data class PhoneInfo(
    @SerializedName("format_id") val formatId: Int?,
    @SerializedName("number") val number: String
)
