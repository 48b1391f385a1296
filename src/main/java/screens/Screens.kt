/*
 * Builds the ListScreens the app opens, each titled from a string resource, with its options
 * stored in its arguments under these keys; the pickup screen lists the stored city's pickups, or
 * none when no city is stored.
 */
package screens

import android.os.Bundle
import com.norneno.data.dto.ReturnMenuTypeItem
import com.norneno.data.pref.LocationPref
import items.ListItem
import ru.NorneNo.KirovFsShop.R
import utils.AppUtils

object Screens {
    const val RETURN_MENU_TYPE_ITEM = "return_menu_type_item"
    const val REQUEST_KEY = "request_key"
    const val IS_SINGLE_CHOICE = "is_single_choice"
    const val POLYGONS_ENABLE = "polygons_enable"

    /**
     * Shows only its title; the menu type to return to travels in the arguments and may be null.
     */
    fun addressScreen(returnMenuTypeItem: ReturnMenuTypeItem?) =
        ListScreen.create(AppUtils.getString(R.string.address_title), null) {
            putSerializable(RETURN_MENU_TYPE_ITEM, returnMenuTypeItem)
        }

    fun selectionScreen(
        title: String,
        items: ArrayList<ListItem>,
        requestKey: String,
        isSingleChoice: Boolean,
        polygonsEnable: Boolean,
    ) = ListScreen.create(title, items) {
        putString(REQUEST_KEY, requestKey)
        putBoolean(IS_SINGLE_CHOICE, isSingleChoice)
        putBoolean(POLYGONS_ENABLE, polygonsEnable)
    }

    /**
     * Lists the pickups of the chosen city.
     */
    fun pickupScreen() = ListScreen.create(
        AppUtils.getString(R.string.pickup_title),
        LocationPref.city?.pickups?.mapTo(ArrayList()) { ListItem(it.id, it.name) },
    )
}
