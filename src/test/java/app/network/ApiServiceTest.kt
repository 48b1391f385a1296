/*
 * Checks what each ApiService call puts on the wire and which headers the shared interceptor
 * derives from stored prefs. Every request gets the same JSON answer, and each test takes the
 * recorded requests in call order.
 */
package app.network

import com.google.gson.JsonObject
import com.norneno.data.dto.address.Address
import com.norneno.data.dto.auth.AuthDto
import com.norneno.data.dto.auth.Gender
import com.norneno.data.dto.location.City
import com.norneno.data.dto.location.District
import com.norneno.data.dto.location.Pickup
import com.norneno.data.pref.LocationPref
import com.norneno.data.pref.SettingsPref
import com.norneno.data.pref.UserPref
import com.norneno.data.ws.response.AuthResponse
import com.norneno.data.ws.response.SendAddressResponse
import com.norneno.data.ws.response.SendOrderResponse
import com.norneno.domain.managers.AuthManager
import com.norneno.domain.utility.DomainUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Through the app's own ApiService, with MockWebServer as the HTTP proxy for the backend host.
 */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    @get:Rule
    val server = MockWebServer()

    @Before
    fun proxy() {
        // Java's default proxy selector reads these, so every http URL, backend or not, reaches
        // the server, and request lines carry the absolute URL.
        System.setProperty("http.proxyHost", server.hostName)
        System.setProperty("http.proxyPort", server.port.toString())
        server.dispatcher = object : Dispatcher() {
            // Gson ignores fields it doesn't know, so this one body parses into whichever response
            // type a call declares.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{\"ok\":true}")
        }
    }

    @After
    fun noProxy() {
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    private val api get() = Network.apiService

    @Test
    fun requestFormsAndReplies() {
        val order = JsonObject().apply { addProperty("comment", "call me") }
        // execute sends synchronously; a non-null body of the declared type shows the reply was
        // parsed.
        assertTrue(api.sendOrder(order).execute().body() is SendOrderResponse)
        var request = server.takeRequest()
        // The path and action query come from the ApiService method; the host appears only because
        // the request went through the proxy.
        assertEquals("POST http://api.service.example/firm/order/?action=new HTTP/1.1", request.requestLine)
        assertEquals("application/json", request.getHeader("Content-Type"))
        assertEquals("{\"comment\":\"call me\"}", request.body.readUtf8())

        // The action string passed in becomes the action query value.
        assertTrue(api.signIn("sign_in", order).execute().body() is AuthResponse)
        assertEquals("POST http://api.service.example/client/?action=sign_in HTTP/1.1", server.takeRequest().requestLine)

        api.getDocuments().execute()
        assertEquals("GET http://api.service.example/firm/application?action=about HTTP/1.1", server.takeRequest().requestLine)

        // Both fields are set, so both appear; Gson by default would leave a null field out.
        assertTrue(api.saveAddress("new", Address("Lenina", "1")).execute().body() is SendAddressResponse)
        request = server.takeRequest()
        assertEquals("POST http://api.service.example/client/address/?action=new HTTP/1.1", request.requestLine)
        assertEquals("application/json", request.getHeader("Content-Type"))
        assertEquals("{\"street\":\"Lenina\",\"house\":\"1\"}", request.body.readUtf8())

        val text = "text/plain".toMediaType()
        val photo = MultipartBody.Part.createFormData("photo", "a.jpg", "jpeg".toRequestBody("image/jpeg".toMediaType()))
        api.sendFeedbackWithPhoto("Tasty".toRequestBody(text), "5".toRequestBody(text), "12".toRequestBody(text), photo).execute()
        request = server.takeRequest()
        assertEquals("POST http://api.service.example/firm/feedback/?action=new HTTP/1.1", request.requestLine)
        // The boundary differs per request, so only the prefix is compared.
        assertTrue(request.getHeader("Content-Type")!!.startsWith("multipart/form-data; boundary="))
        val parts = request.body.readUtf8()
        // Checked by substring, since the body interleaves boundary lines and part headers; the
        // names show which form fields the method sends.
        listOf("name=\"text\"", "Tasty", "name=\"status\"", "name=\"order_id\"", "name=\"photo\"; filename=\"a.jpg\"", "jpeg")
            .forEach { assertTrue(it, parts.contains(it)) }

        // A full URL with query and header maps; the reply decodes to a map, so {"ok":true}
        // compares equal to mapOf("ok" to true).
        val reply = api.getUrl("http://api.service.example/banners", mapOf("page" to 2), mapOf("X-Banner" to "top")).execute()
        assertEquals(mapOf("ok" to true), reply.body())
        request = server.takeRequest()
        assertEquals("GET http://api.service.example/banners?page=2 HTTP/1.1", request.requestLine)
        assertEquals("top", request.getHeader("X-Banner"))

        api.postToUrl("http://api.service.example/stats", mapOf("X-Stats" to "1"), mapOf("screen" to "menu")).execute()
        request = server.takeRequest()
        assertEquals("POST http://api.service.example/stats HTTP/1.1", request.requestLine)
        assertEquals("{\"screen\":\"menu\"}", request.body.readUtf8())
    }

    @Test
    fun authRequestJsonIsTheSignInBody() {
        LocationPref.phoneFormatId = 2
        val auth = AuthDto("9001234567", "Ivan", Gender.FEMALE, "2000-01-02", "captcha-1", "1234", "REF", "request-1")
        api.signIn("sign_in", AuthManager.mapJson(auth)).execute()
        // Exact string, so key names and order count: gender is lower-case, birthday goes as
        // date_of_birth and code as security_code.
        assertEquals(
            "{\"phone\":{\"format_id\":2,\"number\":\"9001234567\"},\"name\":\"Ivan\",\"gender\":\"female\"," +
                "\"date_of_birth\":\"2000-01-02\",\"captcha\":\"captcha-1\",\"security_code\":\"1234\"," +
                "\"referral_code\":\"REF\",\"request_id\":\"request-1\"}",
            server.takeRequest().body.readUtf8(),
        )
        // Unset fields are left out, and without a phone no phone object is built, though a format
        // id is still stored.
        assertEquals("{\"name\":\"Ivan\"}", AuthManager.mapJson(AuthDto(name = "Ivan")).toString())
    }

    @Test
    fun signedInUserHeaders() {
        UserPref.tokenAuthorization = "auth-token"
        UserPref.tokenAccess = "access-token"
        UserPref.tokenDevice = "device-token"
        UserPref.accountId = 42.0
        UserPref.session = "session-1"
        LocationPref.city = City(7, "Kirov", listOf(District(3, "Center")))
        LocationPref.isDelivery = true
        LocationPref.district = District(3, "Center")

        api.getDocuments().execute()
        val headers = server.takeRequest().headers
        // Read from the request rather than assumed, and the signature is checked against it.
        val uuid = headers["UUID"]!!
        assertEquals(DomainUtils.getSign(DomainUtils.getSignData(true, uuid)), headers["Signature"])
        // The same signature spelled out from the chain id the test expects, the UUID and the auth
        // token.
        assertEquals(DomainUtils.getSign("1" + uuid + "auth-token"), headers["Signature"])
        // Account 42.0 is sent as "42"; Branch and District both carry 3 because delivery mode
        // makes the district the branch.
        val expected = mapOf(
            "User-Agent" to DomainUtils.userAgent, "Charset" to "UTF-8", "Token-Authorization" to "auth-token",
            "Manufacturer" to DomainUtils.manufacturer, "Token-Device" to "device-token", "Platform" to "android",
            "Chain" to "1", "Branch" to "3", "City" to "7", "Language" to "en", "Project" to "KirovFsShop",
            "Session" to "session-1", "District" to "3", "Token-Access" to "access-token", "Account" to "42",
        )
        expected.forEach { (name, value) -> assertEquals(name, value, headers[name]) }
        assertNull(headers["Pickup"])
    }

    @Test
    fun branchHeaders() {
        // Pickup mode is the default, so pickup 5 is the branch and fills both Pickup and Branch.
        LocationPref.pickup = Pickup(5, "Market")
        api.getDocuments().execute()
        var headers = server.takeRequest().headers
        assertEquals("5", headers["Pickup"])
        assertEquals("5", headers["Branch"])
        assertNull(headers["District"])

        LocationPref.pickup = Pickup(0, "Closed")
        api.getDocuments().execute()
        headers = server.takeRequest().headers
        assertNull(headers["Pickup"])
        assertNull(headers["District"])

        // With no branch at all Branch falls back to "0", and unset city, session, access token
        // and account are left out rather than sent empty.
        LocationPref.pickup = null
        api.getDocuments().execute()
        headers = server.takeRequest().headers
        assertEquals("0", headers["Branch"])
        assertNull(headers["City"])
        assertNull(headers["Session"])
        assertNull(headers["Token-Access"])
        assertNull(headers["Account"])
    }

    @Test
    fun otherHostsGetNoClientHeaders() {
        api.getUrl("http://example.org/", emptyMap(), emptyMap()).execute()
        val headers = server.takeRequest().headers
        listOf("UUID", "Signature", "Chain", "Branch", "Platform", "Token-Authorization").forEach { assertNull(it, headers[it]) }
        // The device User-Agent is not sent either; OkHttp's own default goes instead.
        assertNotEquals(DomainUtils.userAgent, headers["User-Agent"])
    }

    @Test
    fun uuidIsMadeOnceAndReused() {
        // Constructing the interceptor alone leaves an app UUID stored in SettingsPref.
        HeadersInterceptor(true)
        val uuid = SettingsPref.getApplicationUUID()!!
        // A second interceptor, even with chain mode off, keeps the stored UUID instead of making
        // a new one.
        HeadersInterceptor(false)
        assertEquals(uuid, SettingsPref.getApplicationUUID())
    }
}
