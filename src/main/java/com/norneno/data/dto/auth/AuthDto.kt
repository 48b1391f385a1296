/*
 * Sign-in form data with every field optional, so each step fills only what it has; Gender offers
 * two values.
 */
package com.norneno.data.dto.auth

enum class Gender { MALE, FEMALE }

data class AuthDto(
    val phone: String? = null,
    val name: String? = null,
    val gender: Gender? = null,
    val birthday: String? = null,
    val captcha: String? = null,
    val code: String? = null,
    val referralCode: String? = null,
    val requestId: String? = null,
)
