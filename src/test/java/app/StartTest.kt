/*
 * Starts the app under Robolectric and checks the wiring: App is the application, a set-up
 * MainActivity becomes the navigator, a SettingsPref write lands in its file and reads back, and
 * the API service builds.
 */
package app

import app.network.Network
import com.norneno.data.pref.SettingsPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import utils.AppUtils

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appStartsMainActivityWithPrefsAndNetwork() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // setup runs the activity through onResume, which registers it in AppUtils.
        assertEquals(activity, AppUtils.getNavigator())

        SettingsPref.defaultImageUrl = "http://images.example/default.png"
        val stored = activity.getSharedPreferences("settings_pref", 0).getString("defaultImageUrl", null)
        // Stored with quotes, since every value is kept as JSON.
        assertEquals("\"http://images.example/default.png\"", stored)
        assertEquals("http://images.example/default.png", SettingsPref.defaultImageUrl)

        assertNotNull(Network.apiService)
    }
}
