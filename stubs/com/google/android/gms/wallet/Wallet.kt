// Stand-in for Google Pay's Wallet API, a billing service that is not served. Its builders keep what
// they are given; the client answers "not ready" and "not paid" (failed tasks with an ApiException)
// unless a test's own call sets PaymentsClient.isReady / isPaid. A payment token is computed from
// the request. AutoResolveHelper.resolveTask starts the payment sheet for result; the host answers
// that result.
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONArray
import org.json.JSONObject

/** Readiness request. */
class IsReadyToPayRequest private constructor() {
    val cardNetworks = mutableListOf<Int>()
    val paymentMethods = mutableListOf<Int>()

    fun addAllowedCardNetwork(cardNetwork: Int) = apply { cardNetworks += cardNetwork }

    fun addAllowedPaymentMethod(paymentMethod: Int) = apply { paymentMethods += paymentMethod }

    fun build() = this

    companion object {
        fun newBuilder() = IsReadyToPayRequest()
    }
}

class CardRequirements private constructor() {
    var cardNetworks = listOf<Int>()

    fun addAllowedCardNetworks(networks: List<Int>) = apply { cardNetworks = networks }

    fun build() = this

    companion object {
        fun newBuilder() = CardRequirements()
    }
}

class PaymentMethodTokenizationParameters private constructor() {
    var tokenizationType = 0
    val parameters = mutableMapOf<String, String>()

    fun setPaymentMethodTokenizationType(type: Int) = apply { tokenizationType = type }

    fun addParameter(name: String, value: String) = apply { parameters[name] = value }

    fun build() = this

    companion object {
        fun newBuilder() = PaymentMethodTokenizationParameters()
    }
}

class TransactionInfo private constructor() {
    var totalPriceStatus = 0
    var currency: String? = null

    fun setTotalPriceStatus(status: Int) = apply { totalPriceStatus = status }

    fun setCurrencyCode(currencyCode: String) = apply { currency = currencyCode }

    fun build() = this

    companion object {
        fun newBuilder() = TransactionInfo()
    }
}

class PaymentDataRequest private constructor() {
    var transactionInfo: TransactionInfo? = null
    val paymentMethods = mutableListOf<Int>()
    var cardRequirements: CardRequirements? = null
    var tokenization: PaymentMethodTokenizationParameters? = null

    fun setTransactionInfo(info: TransactionInfo) = apply { transactionInfo = info }

    fun addAllowedPaymentMethod(paymentMethod: Int) = apply { paymentMethods += paymentMethod }

    fun setCardRequirements(requirements: CardRequirements) = apply { cardRequirements = requirements }

    fun setPaymentMethodTokenizationParameters(parameters: PaymentMethodTokenizationParameters) =
        apply { tokenization = parameters }

    fun build() = this

    companion object {
        fun newBuilder() = PaymentDataRequest()
    }
}

/** Payment data: the token that the payment sheet hands back. */
class PaymentData(token: String) {
    val paymentMethodToken = PaymentMethodToken(token)

    companion object {
        const val EXTRA_TOKEN = "com.google.android.gms.wallet.TOKEN"

        fun getFromIntent(intent: Intent) = intent.getStringExtra(EXTRA_TOKEN)?.let(::PaymentData)
    }
}

class PaymentMethodToken(val token: String)

object Wallet {
    /**
     * Ignores the context and options, and the client it returns never contacts Google Play
     * services.
     */
    fun getPaymentsClient(context: Context, options: WalletOptions) = PaymentsClient()

    class WalletOptions(val environment: Int) {
        class Builder {
            private var environment = 0

            fun setEnvironment(environment: Int) = apply { this.environment = environment }

            fun build() = WalletOptions(environment)
        }
    }
}

class PaymentsClient {
    /**
     * Ignores the request, so the shared isReady flag alone decides, and "not ready" is a failed
     * task with API_NOT_CONNECTED.
     */
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> =
        if (isReady) Tasks.forResult(true) else failure(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not ready")

    /**
     * Never shows a payment sheet: the shared isPaid flag decides the outcome at once.
     */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        if (isPaid) Tasks.forResult(PaymentData(token(request))) else failure(CommonStatusCodes.ERROR, "Not paid")

    private fun <T> failure(code: Int, message: String) = Tasks.forException<T>(ApiException(Status(code, message)))

    /**
     * The token is built from the request itself, from the tokenization parameters plus
     * currencyCode and allowedCardNetworks, and is not issued by a payment gateway.
     */
    private fun token(request: PaymentDataRequest) = JSONObject(request.tokenization?.parameters.orEmpty())
        .put("currencyCode", request.transactionInfo?.currency)
        .put("allowedCardNetworks", JSONArray(request.cardRequirements?.cardNetworks))
        .toString()

    companion object {
        var isReady = false
        var isPaid = false
    }
}

/** Resolves payment tasks through the payment sheet. */
object AutoResolveHelper {
    const val ACTION_PAYMENT_SHEET = "com.google.android.gms.wallet.PAYMENT_SHEET"
    private const val EXTRA_STATUS = "com.google.android.gms.wallet.STATUS"

    /**
     * Unlike the library, this always starts an activity for ACTION_PAYMENT_SHEET that carries the
     * token or the failure Status, even when the task has already finished.
     */
    fun resolveTask(task: Task<PaymentData>, activity: Activity, requestCode: Int) {
        val intent = Intent(ACTION_PAYMENT_SHEET)
        if (task.isSuccessful) {
            intent.putExtra(PaymentData.EXTRA_TOKEN, task.result.paymentMethodToken.token)
        } else {
            intent.putExtra(EXTRA_STATUS, (task.exception as ApiException).status)
        }
        activity.startActivityForResult(intent, requestCode)
    }

    fun getStatusFromIntent(intent: Intent): Status? = intent.getParcelableExtra(EXTRA_STATUS)
}
