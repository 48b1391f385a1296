// Stand-in for the shrunk names of OkHttp's response, request and interceptor:
// each hands on to OkHttp's own.
package kd

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

typealias d0_2 = Response

/** An OkHttp interceptor written against the shrunk chain. */
interface w_2 : Interceptor {
    fun a(chain: a_2): d0_2

    override fun intercept(chain: Interceptor.Chain): Response = a(a_2(chain))

    class a_2(private val chain: Interceptor.Chain) {
        fun b() = b0_2(chain.request())

        fun a(request: b0_2): d0_2 = chain.proceed(request.request)
    }
}

class b0_2(val request: Request) {
    fun h() = a_2(request.newBuilder())

    fun j() = Url(request.url.toString())

    class Url(private val url: String) {
        fun i() = url
    }

    class a_2(private val builder: Request.Builder = Request.Builder()) {
        fun c(name: String, value: String) = apply { builder.header(name, value) }

        fun f(name: String) = apply { builder.removeHeader(name) }

        fun h(url: String) = apply { builder.url(url) }

        fun b() = b0_2(builder.build())
    }
}
