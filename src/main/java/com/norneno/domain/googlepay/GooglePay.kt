package com.norneno.domain.googlepay

import e8.d_2
import e8.f
import e8.k_2
import e8.m_2
import e8.p_2

object GooglePay {

    /**
     * A request for readiness to pay
     *
     * @return [f]
     */
    fun isReadyToPayRequest(): f {
        return f.d()
            .a(5)
            .a(4)
            .b(1)
            .b(2)
            .c()
    }

    /**
     * Creating a request to pay through Google Pay
     *
     * @param currency currency
     * @param merchantId merchant id
     * @param gateway payment gateway
     *
     * @return [k_2]
     */
    fun createPaymentDataRequest(currency: String, merchantId: String, gateway: String): k_2 {
        // 5 and 4 are passed here as in isReadyToPayRequest; keep both lists in step.
        val transactionInfo = p_2
            .d()
            .c(1)
            .b(currency)
            .a()

        val cardParameters = d_2
            .d()
            .a(listOf(5, 4))
            .b()

        val tokenizationParameters = m_2
            .d()
            .c(1)
            .a("gatewayMerchantId", merchantId)
            .a("gateway", gateway)
            .b()

        return k_2.d()
            .e(transactionInfo)
            .a(1)
            .a(2)
            .c(cardParameters)
            .d(tokenizationParameters)
            .b()
    }
}
