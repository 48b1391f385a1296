// Stand-in for crash reporting, which is not served: writes what it is given to android.util.Log.
package com.crashlytics

import android.util.Log

object CrashlyticsManager {
    private const val TAG = "CrashlyticsManager"

    fun logThrowable(throwable: Throwable) = Log.e(TAG, throwable.message, throwable)

    fun logMessage(message: String) = Log.e(TAG, message)
}
