package com.norneno.data.dto.geolocation

import s9.c_2

/**
 * Both values are nullable, so callers must handle either being absent.
 */
data class GeoViewPoint(
    @c_2("fields") val field: String?,
    @c_2("format") val format: String?
)
