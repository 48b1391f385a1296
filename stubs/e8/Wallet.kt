// Stand-in for Google Pay's Wallet API, a billing service that is not served. Its builders keep what
// they are given; the client answers "not ready" and "not paid" (failed tasks with an ApiException)
// unless a test's own call sets n_2.isReady / n_2.isPaid. A payment token is computed from the
// request. b_2.c starts the payment sheet for result; the host answers that result.
package e8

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
class f private constructor() {
    val cardNetworks = mutableListOf<Int>()
    val paymentMethods = mutableListOf<Int>()

    fun a(cardNetwork: Int) = apply { cardNetworks += cardNetwork }

    fun b(paymentMethod: Int) = apply { paymentMethods += paymentMethod }

    fun c() = this

    companion object {
        fun d() = f()
    }
}

/** Card requirements. */
class d_2 private constructor() {
    var cardNetworks = listOf<Int>()

    fun a(networks: List<Int>) = apply { cardNetworks = networks }

    fun b() = this

    companion object {
        fun d() = d_2()
    }
}

/** Tokenization parameters. */
class m_2 private constructor() {
    var tokenizationType = 0
    val parameters = mutableMapOf<String, String>()

    fun c(type: Int) = apply { tokenizationType = type }

    fun a(name: String, value: String) = apply { parameters[name] = value }

    fun b() = this

    companion object {
        fun d() = m_2()
    }
}

/** Transaction info. */
class p_2 private constructor() {
    var totalPriceStatus = 0
    var currency: String? = null

    fun c(status: Int) = apply { totalPriceStatus = status }

    fun b(currencyCode: String) = apply { currency = currencyCode }

    fun a() = this

    companion object {
        fun d() = p_2()
    }
}

/** Payment data request. */
class k_2 private constructor() {
    var transactionInfo: p_2? = null
    val paymentMethods = mutableListOf<Int>()
    var cardRequirements: d_2? = null
    var tokenization: m_2? = null

    fun e(info: p_2) = apply { transactionInfo = info }

    fun a(paymentMethod: Int) = apply { paymentMethods += paymentMethod }

    fun c(requirements: d_2) = apply { cardRequirements = requirements }

    fun d(parameters: m_2) = apply { tokenization = parameters }

    fun b() = this

    companion object {
        fun d() = k_2()
    }
}

/** Payment data: the token that the payment sheet hands back. */
class j_2(private val token: String) {
    fun e() = Token(token)

    class Token(private val token: String) {
        fun d() = token
    }

    companion object {
        const val EXTRA_TOKEN = "e8.TOKEN"

        fun d(intent: Intent) = intent.getStringExtra(EXTRA_TOKEN)?.let(::j_2)
    }
}

object q_2 {
    fun a(context: Context, options: a_2) = n_2()

    class a_2(val environment: Int) {
        class a_3 {
            private var environment = 0

            fun b(environment: Int) = apply { this.environment = environment }

            fun a() = a_2(environment)
        }
    }
}

/** Payments client. */
class n_2 {
    fun q(request: f): Task<Boolean> =
        if (isReady) Tasks.forResult(true) else failure(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not ready")

    fun r(request: k_2): Task<j_2> =
        if (isPaid) Tasks.forResult(j_2(token(request))) else failure(CommonStatusCodes.ERROR, "Not paid")

    private fun <T> failure(code: Int, message: String) = Tasks.forException<T>(ApiException(Status(code, message)))

    private fun token(request: k_2) = JSONObject(request.tokenization?.parameters.orEmpty())
        .put("currencyCode", request.transactionInfo?.currency)
        .put("allowedCardNetworks", JSONArray(request.cardRequirements?.cardNetworks))
        .toString()

    companion object {
        var isReady = false
        var isPaid = false
    }
}

/** Resolves payment tasks through the payment sheet. */
object b_2 {
    const val ACTION_PAYMENT_SHEET = "e8.PAYMENT_SHEET"
    private const val EXTRA_STATUS = "e8.STATUS"

    fun c(task: Task<j_2>, activity: Activity, requestCode: Int) {
        val intent = Intent(ACTION_PAYMENT_SHEET)
        if (task.isSuccessful) {
            intent.putExtra(j_2.EXTRA_TOKEN, task.result.e().d())
        } else {
            intent.putExtra(EXTRA_STATUS, (task.exception as ApiException).status)
        }
        activity.startActivityForResult(intent, requestCode)
    }

    fun a(intent: Intent): Status? = intent.getParcelableExtra(EXTRA_STATUS)
}
