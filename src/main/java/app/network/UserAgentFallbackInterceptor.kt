/*
 * Removes the User-Agent header from each request before passing it on. If the chain throws
 * IllegalArgumentException, it sends a bare GET to the stored default image URL instead, or to a
 * fixed literal URL when none is stored.
 */
package app.network

import com.norneno.data.pref.SettingsPref

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UserAgentFallbackInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val fallbackDomain = "https://google.com"

        return try {
            val originalRequest = chain.request()
            val newRequest = originalRequest.newBuilder().removeHeader("User-Agent").build()

            chain.proceed(newRequest)

        } catch (e: IllegalArgumentException) {
            // An invalid request is replaced by one to the default image URL
            val fallbackRequest = Request.Builder()
                .url(SettingsPref.defaultImageUrl ?: fallbackDomain)
                .build()

            chain.proceed(fallbackRequest)
        }
    }
}
