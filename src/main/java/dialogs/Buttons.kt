/*
 * Positive-button shorthands taking a no-argument action, with given text or the platform OK
 * label.
 */
package dialogs

import android.app.AlertDialog

fun AlertDialog.Builder.positiveButton(text: String, onClick: () -> Unit): AlertDialog.Builder =
    setPositiveButton(text) { _, _ -> onClick() }

fun AlertDialog.Builder.okButton(onClick: () -> Unit): AlertDialog.Builder =
    setPositiveButton(android.R.string.ok) { _, _ -> onClick() }
