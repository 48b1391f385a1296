/*
 * Holds the app context for strings and the resumed BaseActivity; getNavigator throws
 * IllegalStateException while none is resumed.
 */
package utils

import android.content.Context
import androidx.annotation.StringRes
import base.BaseActivity

object AppUtils {
    lateinit var context: Context
    var resumedActivity: BaseActivity? = null

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getNavigator() = checkNotNull(resumedActivity)
}
