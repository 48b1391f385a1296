/*
 * Builds the two Google Pay Wallet API requests that the payment flow uses: a readiness check and
 * a payment data request. Both name the same two card network codes and the same two payment
 * method codes. If the accepted set changes in only one method, the readiness answer and the
 * payment request stop agreeing.
 */
package com.norneno.domain.googlepay

import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.TransactionInfo

object GooglePay {

    /**
     * A request for readiness to pay
     *
     * @return [IsReadyToPayRequest]
     */
    fun isReadyToPayRequest(): IsReadyToPayRequest {
        return IsReadyToPayRequest.newBuilder()
            .addAllowedCardNetwork(5)
            .addAllowedCardNetwork(4)
            .addAllowedPaymentMethod(1)
            .addAllowedPaymentMethod(2)
            .build()
    }

    /**
     * Creating a request to pay through Google Pay
     *
     * @param currency currency
     * @param merchantId merchant id
     * @param gateway payment gateway
     *
     * @return [PaymentDataRequest]
     */
    fun createPaymentDataRequest(currency: String, merchantId: String, gateway: String): PaymentDataRequest {
        // Only the currency and a price status code go into the transaction info; no amount is set
        // here.
        val transactionInfo = TransactionInfo
            .newBuilder()
            .setTotalPriceStatus(1)
            .setCurrencyCode(currency)
            .build()

        val cardParameters = CardRequirements
            .newBuilder()
            .addAllowedCardNetworks(listOf(5, 4))
            .build()

        // The caller's merchant id and gateway are stored under the keys gatewayMerchantId and
        // gateway, taken as given with no checks.
        val tokenizationParameters = PaymentMethodTokenizationParameters
            .newBuilder()
            .setPaymentMethodTokenizationType(1)
            .addParameter("gatewayMerchantId", merchantId)
            .addParameter("gateway", gateway)
            .build()

        // Each call builds a new request from its arguments, so nothing is kept between payments.
        return PaymentDataRequest.newBuilder()
            .setTransactionInfo(transactionInfo)
            .addAllowedPaymentMethod(1)
            .addAllowedPaymentMethod(2)
            .setCardRequirements(cardParameters)
            .setPaymentMethodTokenizationParameters(tokenizationParameters)
            .build()
    }
}
