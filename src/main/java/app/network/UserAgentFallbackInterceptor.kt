package app.network

import com.norneno.data.pref.SettingsPref

import kd.b0_2
import kd.d0_2
import kd.w_2

class UserAgentFallbackInterceptor : w_2 {
    /**
     * Only IllegalArgumentException is caught; any other failure from the chain propagates.
     */
    override fun a(chain: w_2.a_2): d0_2 {
        // Used only when SettingsPref.defaultImageUrl is null.
        val fallbackDomain = "https://google.com"

        return try {
            val originalRequest = chain.b()
            val userAgent = originalRequest.h().f("User-Agent")

            val newRequest = userAgent.b()

            chain.a(newRequest)

        } catch (e: IllegalArgumentException) {
            // An invalid request is replaced by one to the default image URL
            val fallbackUrl = b0_2.a_2()
                .h(SettingsPref.defaultImageUrl ?: fallbackDomain)
                .b()

            chain.a(fallbackUrl)
        }
    }
}
