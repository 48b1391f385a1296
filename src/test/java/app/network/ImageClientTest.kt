/*
 * Loads images through Network.imageClient from a MockWebServer: the caller's User-Agent must not
 * reach the server, and a failing backend request is answered from the stored default image URL.
 */
package app.network

import com.norneno.data.pref.SettingsPref
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ImageClientTest {
    @get:Rule
    val server = MockWebServer()

    /**
     * Sets its own User-Agent so the tests can tell whether the client passes it on.
     */
    private fun load(url: String) =
        Network.imageClient.newCall(Request.Builder().url(url).header("User-Agent", "ImageLoader").build()).execute()

    @Test
    fun imageComesWithoutCallersUserAgent() {
        server.enqueue(MockResponse().setBody("image"))
        assertEquals("image", load(server.url("/a.png").toString()).body!!.string())
        assertNotEquals("ImageLoader", server.takeRequest().getHeader("User-Agent"))
    }

    @Test
    fun rejectedRequestFallsBackToDefaultImage() {
        SettingsPref.defaultImageUrl = server.url("/default.png").toString()
        server.enqueue(MockResponse().setBody("default image"))
        // OkHttp rejects this model in the User-Agent header that backend hosts get.
        ShadowBuild.setModel("Телефон")
        assertEquals("default image", load("http://api.service.example/a.png").body!!.string())
        // The one request the server received was for the default image.
        assertEquals("/default.png", server.takeRequest().path)

        server.shutdown()
        // With the server down the default URL itself fails, and that IOException reaches the
        // caller with no further fallback.
        assertThrows(IOException::class.java) { load(SettingsPref.defaultImageUrl!!) }
    }
}
