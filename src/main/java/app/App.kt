/*
 * At start, gives the application to Prefs and AppUtils as their context, then starts the Google
 * Pay availability check.
 */
package app

import android.app.Application
import com.norneno.data.pref.Prefs
import com.norneno.domain.googlepay.GooglePayManager
import utils.AppUtils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Prefs.context = this
        AppUtils.context = this
        GooglePayManager.checkIsGooglePayEnabled(this)
    }
}
