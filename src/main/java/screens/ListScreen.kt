/*
 * Builds its view in code from the arguments that create fills: a title string, an ArrayList of
 * items, and any keys the caller's block adds.
 */
package screens

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import items.ListItem

/**
 * Shows its title and its items, a line each.
 */
class ListScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            @Suppress("UNCHECKED_CAST")
            val items = arguments.getSerializable(ITEMS) as ArrayList<ListItem>?
            (listOf(arguments.getString(TITLE)) + items.orEmpty().map { it.title }).forEach {
                addView(TextView(activity).apply { text = it })
            }
        }

    companion object {
        const val TITLE = "title"
        const val ITEMS = "items"

        /**
         * The block runs after TITLE and ITEMS are put, so it can overwrite them.
         */
        fun create(title: String, items: ArrayList<ListItem>?, arguments: Bundle.() -> Unit = {}) = ListScreen().apply {
            this.arguments = Bundle().apply {
                putString(TITLE, title)
                putSerializable(ITEMS, items)
                arguments()
            }
        }
    }
}
