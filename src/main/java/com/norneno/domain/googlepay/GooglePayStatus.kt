/*
 * The result text that marks a cancelled Google Pay payment.
 */
package com.norneno.domain.googlepay

object GooglePayStatus {
    const val GOOGLE_PAY_CANCELLED = "GOOGLE_PAY_CANCELLED"
}
