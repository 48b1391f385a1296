/*
 * Both clients are built lazily on first use and share one HeadersInterceptor, whose chain-mode
 * flag comes from a boolean resource, so AppUtils.context must be set before either client is
 * touched.
 */
package app.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.NorneNo.KirovFsShop.R
import utils.AppUtils

/**
 * Builds once the backend client with its ApiService, and the image client. The backend base URL
 * is the setting api.base.url (a system property), https://service.example/ by default.
 */
object Network {
    private val headersInterceptor by lazy { HeadersInterceptor(AppUtils.context.resources.getBoolean(R.bool.chain_mode)) }

    val apiService: ApiService by lazy {
        // The property is read once, when the service is first built; changing api.base.url
        // afterwards does not move this client.
        Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", "https://service.example/"))
            .client(OkHttpClient.Builder().addInterceptor(headersInterceptor).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Image requests go without User-Agent and fall back to the default image; on backend hosts
     * they carry the client headers.
     */
    val imageClient: OkHttpClient by lazy {
        // OkHttp calls application interceptors in the order they are added, so the two fallbacks
        // run around the header step rather than after it.
        OkHttpClient.Builder()
            .addInterceptor(UserAgentFallbackInterceptor())
            .addInterceptor(DefaultUrlFallbackInterceptor())
            .addInterceptor(headersInterceptor)
            .build()
    }
}
