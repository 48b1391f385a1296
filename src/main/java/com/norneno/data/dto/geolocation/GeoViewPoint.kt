/*
 * Gson-mapped pair; the field property reads the plural JSON key fields.
 */
package com.norneno.data.dto.geolocation

import com.google.gson.annotations.SerializedName

data class GeoViewPoint(
    @SerializedName("fields") val field: String?,
    @SerializedName("format") val format: String?
)
