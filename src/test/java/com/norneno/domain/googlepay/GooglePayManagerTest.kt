/*
 * Drives GooglePayManager against a PaymentsClient whose isReady and isPaid flags the test sets:
 * readiness decides isGooglePayEnabled, a payment request opens the payment sheet for result, and
 * holdResult turns the result into a Base64 token, the cancelled status or null.
 */
package com.norneno.domain.googlepay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import app.MainActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.PaymentsClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class GooglePayManagerTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun notReady() {
        // The flags are set on the class, so without this reset they would carry into the next
        // test.
        PaymentsClient.isReady = false
        PaymentsClient.isPaid = false
    }

    private fun checkReady(ready: Boolean) {
        PaymentsClient.isReady = ready
        GooglePayManager.checkIsGooglePayEnabled(activity)
        // Idling the main looper runs any posted work, so the readiness result is in before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Requests a payment with Google Pay enabled and gives the payment sheet's intent. */
    private fun pay(paid: Boolean, orderId: String = "order-1"): Intent {
        checkReady(true)
        PaymentsClient.isPaid = paid
        GooglePayManager.reqPayment(activity, "RUB", "merchant-1", "gateway-1", 991, orderId)
        // The sheet intent comes back as an activity started for result, with the request code
        // passed in.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(991, started.requestCode)
        return started.intent
    }

    @Test
    fun availability() {
        assertFalse(GooglePayManager.isGooglePayEnabled)
        checkReady(true)
        assertTrue(GooglePayManager.isGooglePayEnabled)
        checkReady(false)
        assertFalse(GooglePayManager.isGooglePayEnabled)
        // A failed readiness check is logged under the CrashlyticsManager tag with an
        // ApiException.
        assertTrue(ShadowLog.getLogsForTag("CrashlyticsManager").last().throwable is ApiException)

        val request = GooglePay.isReadyToPayRequest()
        assertEquals(listOf(5, 4), request.cardNetworks)
        assertEquals(listOf(1, 2), request.paymentMethods)
    }

    @Test
    fun paymentRequest() {
        val sheet = pay(true)
        assertEquals("order-1", GooglePayManager.orderId)
        val result = GooglePayManager.holdResult(991, Activity.RESULT_OK, sheet)!!
        // No newline is allowed, since Base64 without wrapping keeps the token on one line.
        assertFalse(result.contains('\n'))
        val token = JSONObject(String(Base64.decode(result, Base64.NO_WRAP)))
        assertEquals("RUB", token.getString("currencyCode"))
        assertEquals("merchant-1", token.getString("gatewayMerchantId"))
        assertEquals("gateway-1", token.getString("gateway"))
        // The token's card networks match those of the readiness request.
        assertEquals("[5,4]", token.getJSONArray("allowedCardNetworks").toString())

        // Disabled: nothing starts, and orderId and the request code stay.
        checkReady(false)
        GooglePayManager.reqPayment(activity, "RUB", "merchant-1", "gateway-1", 992, "order-2")
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals("order-1", GooglePayManager.orderId)
        // The old request code 991 still matches, so a cancel with it still gives the cancelled
        // status.
        assertEquals(GooglePayStatus.GOOGLE_PAY_CANCELLED, GooglePayManager.holdResult(991, Activity.RESULT_CANCELED, sheet))
    }

    @Test
    fun resultBranches() {
        val paidSheet = pay(true)
        // A cancel with empty data gives the cancelled status; a wrong request code, a cancel
        // without data, or result code 2 each give null.
        assertEquals(GooglePayStatus.GOOGLE_PAY_CANCELLED, GooglePayManager.holdResult(991, Activity.RESULT_CANCELED, Intent()))
        assertNull(GooglePayManager.holdResult(992, Activity.RESULT_OK, paidSheet))
        assertNull(GooglePayManager.holdResult(991, Activity.RESULT_CANCELED, null))
        assertNull(GooglePayManager.holdResult(991, 2, paidSheet))

        val failedSheet = pay(false)
        // With isPaid off, result code 1 gives the cancelled status and logs Not paid.
        assertEquals(GooglePayStatus.GOOGLE_PAY_CANCELLED, GooglePayManager.holdResult(991, 1, failedSheet))
        assertEquals("Not paid", ShadowLog.getLogsForTag("CrashlyticsManager").last().msg)
    }
}
