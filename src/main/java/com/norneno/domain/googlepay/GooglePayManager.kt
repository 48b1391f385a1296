/*
 * Runs the Google Pay checkout through the Wallet API and keeps its state in a process-wide
 * singleton. checkIsGooglePayEnabled must finish first: it sets isGooglePayEnabled asynchronously,
 * and reqPayment refuses to start while that flag is false. reqPayment stores the order id and
 * request code, then lets AutoResolveHelper open the payment sheet. The activity's result must be
 * passed to holdResult, which matches the stored request code and returns a Base64 token or a
 * cancel status.
 */
package com.norneno.domain.googlepay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import base.BaseActivity
import com.crashlytics.CrashlyticsManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet

object GooglePayManager {
    /**
     * Request code of the last payment started; it is -1 until reqPayment runs, and holdResult
     * ignores any result whose code differs.
     */
    private var requestCode = -1

    var isGooglePayEnabled = false
        private set
    /**
     * Set by reqPayment before the sheet opens and never cleared here, so it keeps the last order
     * id after the result is handled.
     */
    var orderId: String? = null
        private set

    /**
     * Creates client for google pay requests
     *
     * @return [PaymentsClient]
     */
    private fun createClientForContext(context: Context): PaymentsClient = Wallet.getPaymentsClient(
        context,
        Wallet.WalletOptions.Builder()
            .setEnvironment(1)
            .build()
    )

    fun checkIsGooglePayEnabled(context: Context) {
        val isAvailableTask = createClientForContext(context)
            .isReadyToPay(GooglePay.isReadyToPayRequest())
        // The listener runs only after the task finishes, so the flag stays false until then; an
        // ApiException is logged and counts as unavailable.
        isAvailableTask.addOnCompleteListener {
            isGooglePayEnabled = try {
                isAvailableTask.getResult(ApiException::class.java) == true
            } catch (e: ApiException) {
                CrashlyticsManager.logThrowable(e)
                false
            }
        }
    }

    fun holdResult(requestCode: Int, resultCode: Int, data: Intent?): String? {
        // A null Intent returns null before the request code is checked, even for a cancelled
        // result.
        if (data == null) return null
        return when {
            requestCode != this.requestCode -> null
            resultCode == Activity.RESULT_OK -> {
                getGooglePayToken(data)
            }
            resultCode == Activity.RESULT_CANCELED -> {
                GooglePayStatus.GOOGLE_PAY_CANCELLED
            }
            // payment resolution ended with an error
            resultCode == 1 -> {
                val status = AutoResolveHelper.getStatusFromIntent(data)
                status?.statusMessage?.let(CrashlyticsManager::logMessage)
                GooglePayStatus.GOOGLE_PAY_CANCELLED
            }
            else -> null
        }
    }

    /**
     * Google pay server transaction send request
     *
     * @param activity activity that starts the payment
     * @param currency currency
     * @param merchantId merchant id
     * @param gateway payment gateway
     * @param requestCode code request Google Pay
     * @param orderId id order
     */
    fun reqPayment(
        activity: BaseActivity,
        currency: String,
        merchantId: String,
        gateway: String,
        requestCode: Int,
        orderId: String
    ) {
        if (!isGooglePayEnabled) {
            CrashlyticsManager.logMessage("Request Payment when google pay disable")
            return
        }
        // Both values are stored before resolveTask so they are already in place when the result
        // comes back through holdResult.
        GooglePayManager.orderId = orderId
        val client = createClientForContext(activity)
        val request = GooglePay.createPaymentDataRequest(currency, merchantId, gateway)
        GooglePayManager.requestCode = requestCode
        AutoResolveHelper.resolveTask(client.loadPaymentData(request), activity, requestCode)
    }

    /**
     * Gets the google pay token
     *
     * @param data
     *
     * @return token or null
     */
    private fun getGooglePayToken(data: Intent): String? {
        // If there is no payment data, no token object or no token string, the method returns
        // null. Otherwise the token text is encoded as UTF-8 bytes and then as Base64 on a single
        // line with no wrapping.
        val tokenJSON = PaymentData.getFromIntent(data)
            ?.paymentMethodToken
            ?.token
            ?.toByteArray(Charsets.UTF_8) ?: return null
        return Base64.encodeToString(tokenJSON, Base64.NO_WRAP)
    }
}
