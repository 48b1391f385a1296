/*
 * Adds identification, session and location headers to outgoing requests whose host belongs to the
 * backend, and leaves requests to other hosts untouched. The installation UUID is read from
 * settings, or generated and saved once at construction, so it stays the same across instances.
 * The signature is recomputed from that UUID and chainMode on every backend request. The language
 * is read from the default locale only on first use, so later locale changes are not picked up.
 */
package app.network

import com.norneno.data.pref.LocationPref
import com.norneno.data.pref.SettingsPref
import com.norneno.data.pref.UserPref
import com.norneno.domain.utility.DomainUtils

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import java.net.URI
import java.util.Locale

class HeadersInterceptor(private val chainMode: Boolean) : Interceptor {

    private var signature: String = ""
    private val languageLazy: Lazy<String> = lazy { Locale.getDefault().language }
    private val uuid: String
    private fun getLanguage() = languageLazy.value

    init {
        val uuidApplication = SettingsPref.getApplicationUUID()
        if (uuidApplication.isNullOrEmpty()) {
            uuid = DomainUtils.getUUIDApplication()
            SettingsPref.saveApplicationUUID(uuid)
        } else {
            uuid = uuidApplication
        }
    }

    private fun isBackendHost(url: String): Boolean {
        // A URL that fails to parse or has no host yields false. A host matches exactly or as a
        // subdomain: api.service.example passes, but xservice.example does not, because the suffix
        // must begin with a dot.
        val host = runCatching { URI(url).host }.getOrNull()?.lowercase(Locale.ROOT) ?: return false
        return listOf("service.example", "test.git.service-dev.example").any { domain ->
            host == domain || host.endsWith(".$domain")
        }
    }

    // Only requests to the own backend hosts get the client headers
    private fun addHeaders(request: Request): Request.Builder {
        val requestBuilder = request.newBuilder()
        val url = request.url.toString()
        if (isBackendHost(url)) {
            signature = DomainUtils.getSign(DomainUtils.getSignData(chainMode, uuid))
            requestBuilder.header("User-Agent", DomainUtils.userAgent)
            requestBuilder.header("Charset", "UTF-8")
            requestBuilder.header("Token-Authorization", DomainUtils.tokenAuthorization)
            requestBuilder.header("Manufacturer", DomainUtils.manufacturer)
            requestBuilder.header("UUID", uuid)
            requestBuilder.header("Signature", signature)
            DomainUtils.tokenDevice?.let { requestBuilder.header("Token-Device", it) }
            requestBuilder.header("Platform", DomainUtils.platform)
            requestBuilder.header("Chain", DomainUtils.getChainId(chainMode))
            // Branch is always sent, as "0" when no branch id is known, while City, Token-Device,
            // Session and Token-Access are left out when absent.
            requestBuilder.header("Branch", DomainUtils.branchId ?: "0")
            DomainUtils.cityId?.let { requestBuilder.header("City", it) }
            requestBuilder.header("Language", getLanguage())
            requestBuilder.header("Project", DomainUtils.project)
            UserPref.getSessionId()?.let { requestBuilder.header("Session", it) }
            // The same base-branch id is sent under District in delivery mode and under Pickup
            // otherwise; an id of 0 sends neither header.
            val headerKey = if (LocationPref.isDelivery) "District" else "Pickup"
            LocationPref.baseBranch()?.id?.takeIf { it != 0 }?.let {
                requestBuilder.header(headerKey, it.toString())
            }
            DomainUtils.tokenAccess?.let { requestBuilder.header("Token-Access", it) }
            DomainUtils.accountId?.let { requestBuilder.header("Account", it.toInt().toString()) }
        }
        return requestBuilder
    }

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(addHeaders(chain.request()).build())

}
