package app.network

import com.norneno.data.pref.SettingsPref

import kd.b0_2
import kd.d0_2
import kd.w_2

class DefaultUrlFallbackInterceptor : w_2 {
    override fun a(chain: w_2.a_2): d0_2 {
        // Used only when SettingsPref.defaultImageUrl is null.
        val fallbackDomain = "https://google.com"

        return try {
            val originalRequest = chain.b()
            // The request goes on unchanged; only an IllegalArgumentException triggers the
            // fallback request.
            chain.a(originalRequest)
        } catch (e: IllegalArgumentException) {
            // An invalid request is replaced by one to the default image URL
            val fallbackUrl = b0_2.a_2()
                .h(SettingsPref.defaultImageUrl ?: fallbackDomain)
                .b()

            chain.a(fallbackUrl)
        }
    }
}
