/*
 * Shows an alert with a message resource, letting the caller add buttons before it is shown.
 */
package utils

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.StringRes

fun Context.showDialog(@StringRes messageId: Int, buttons: AlertDialog.Builder.() -> Unit): AlertDialog =
    AlertDialog.Builder(this).setMessage(messageId).apply(buttons).show()
