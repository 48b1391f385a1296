/*
 * Keeps AppUtils.resumedActivity pointing at itself only while resumed, so getNavigator reaches
 * whichever activity is in front.
 */
package base

import android.app.Activity
import android.app.Fragment
import utils.AppUtils

/**
 * The navigator: its content view is the one fragment container, and while resumed it is the
 * activity that AppUtils hands out.
 */
abstract class BaseActivity : Activity() {
    override fun onResume() {
        super.onResume()
        AppUtils.resumedActivity = this
    }

    override fun onPause() {
        // Cleared before super.onPause, so once pausing starts getNavigator throws instead of
        // handing out this activity.
        AppUtils.resumedActivity = null
        super.onPause()
    }

    fun openFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        val transaction = fragmentManager.beginTransaction().replace(android.R.id.content, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }
}
