package com.norneno.data.dto

import s9.c_2

data class PhoneInfo(
    @c_2("format_id") val formatId: Int?,
    @c_2("number") val number: String
)
