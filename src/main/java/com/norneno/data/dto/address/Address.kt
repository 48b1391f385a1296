/*
 * A street and house that count as complete only when both are non-blank.
 */
package com.norneno.data.dto.address

data class Address(
    val street: String? = null,
    val house: String? = null,
) {
    fun isComplete() = !street.isNullOrBlank() && !house.isNullOrBlank()
}
