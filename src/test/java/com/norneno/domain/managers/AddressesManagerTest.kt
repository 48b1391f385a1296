/*
 * Calls AddressesManager.isReadyAddress on a live MainActivity with prefs set per case, and checks
 * the answer, what it clears, the dialog it shows and the ListScreen the dialog's button opens.
 * Only a listed pickup in pickup mode, or a listed district plus a complete address in delivery
 * mode, is expected to give true.
 */
package com.norneno.domain.managers

import android.app.AlertDialog
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import app.MainActivity
import com.norneno.data.dto.ReturnMenuTypeItem
import com.norneno.data.dto.address.Address
import com.norneno.data.dto.location.City
import com.norneno.data.dto.location.District
import com.norneno.data.dto.location.Pickup
import com.norneno.data.dto.location.Polygons
import com.norneno.data.pref.LocationPref
import com.norneno.data.pref.SettingsPref
import com.norneno.data.pref.UserPref
import items.ListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import screens.ListScreen
import screens.Screens

@RunWith(RobolectricTestRunner::class)
class AddressesManagerTest {
    /**
     * A set-up activity, so it is resumed and is the navigator the opened screens land in.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val complete = Address("Lenina", "1")
    private val center = District(3, "Center")

    private fun dialogMessage() = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() }

    /** Presses the dialog's button and gives the screen it opened with the lines it shows. */
    private fun press(buttonText: String): Pair<ListScreen, List<String>> {
        val button = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(buttonText, button.text.toString())
        // The click runs the dialog's action; idling the main looper lets the committed fragment
        // transaction take effect.
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The screen replaces the content without a back stack entry.
        assertEquals(0, activity.fragmentManager.backStackEntryCount)
        val screen = activity.fragmentManager.findFragmentById(android.R.id.content) as ListScreen
        val view = screen.view as ViewGroup
        // One line per child TextView: the title first, then the item titles.
        return screen to (0 until view.childCount).map { (view.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun incompleteAddressLeadsToAddressScreen() {
        LocationPref.isDelivery = true
        SettingsPref.isGeolocationMode = true
        LocationPref.city = City(7, "Kirov", listOf(center))
        LocationPref.district = center
        // A missing house makes the address incomplete, though delivery, geolocation mode, city
        // and district are all set.
        UserPref.userAddress = Address("Lenina", null)

        assertFalse(AddressesManager.isReadyAddress(activity, returnMenuTypeItem = ReturnMenuTypeItem(2)))
        assertEquals("The delivery address is not selected", dialogMessage())
        // This dialog's button reads Good, unlike the OK of the others.
        val (screen, lines) = press("Good")
        // Only the title line, because the address screen has no items.
        assertEquals(listOf("Address"), lines)
        assertEquals(ReturnMenuTypeItem(2), screen.arguments.getSerializable(Screens.RETURN_MENU_TYPE_ITEM))
    }

    @Test
    fun deliveryWithoutDistrict() {
        LocationPref.isDelivery = true
        UserPref.userAddress = complete
        // Two districts, only North with polygons, and no district chosen.
        LocationPref.city = City(7, "Kirov", listOf(center, District(4, "North", Polygons(listOf(listOf(58.6, 49.6))))))

        // During an order a complete address without a district is cleared.
        assertFalse(AddressesManager.isReadyAddress(activity, inProcessOrder = true))
        // Cleared to an empty Address, and the address dialog follows rather than the district
        // one.
        assertEquals(Address(), UserPref.userAddress)
        assertEquals("The delivery address is not selected", dialogMessage())

        UserPref.userAddress = complete
        assertFalse(AddressesManager.isReadyAddress(activity))
        // Outside an order the address stays and the district dialog comes instead.
        assertEquals("The delivery district is not selected", dialogMessage())
        val (screen, lines) = press(activity.getString(android.R.string.ok))
        assertEquals(listOf("Districts", "Center", "North"), lines)
        // Items follow the city's district order, with their ids kept.
        assertEquals(arrayListOf(ListItem(3, "Center"), ListItem(4, "North")), screen.arguments.getSerializable(ListScreen.ITEMS))
        assertEquals("REQUEST_DISTRICT", screen.arguments.getString(Screens.REQUEST_KEY))
        // One district with polygons enables them here; the city below has none and disables them.
        assertTrue(screen.arguments.getBoolean(Screens.POLYGONS_ENABLE))

        LocationPref.city = City(7, "Kirov", listOf(center))
        AddressesManager.isReadyAddress(activity)
        assertFalse(press(activity.getString(android.R.string.ok)).first.arguments.getBoolean(Screens.POLYGONS_ENABLE))
    }

    @Test
    fun staleDistrictClearsAddress() {
        LocationPref.isDelivery = true
        UserPref.userAddress = complete
        LocationPref.city = City(7, "Kirov", listOf(center))
        LocationPref.district = District(9, "Gone")

        assertFalse(AddressesManager.isReadyAddress(activity))
        // Both the stale district and the complete address are cleared.
        assertNull(LocationPref.district)
        assertEquals(Address(), UserPref.userAddress)
    }

    @Test
    fun pickupMissingOrGone() {
        // Pickup mode is the default, and no pickup is chosen yet.
        LocationPref.city = City(7, "Kirov", pickups = listOf(Pickup(5, "Market"), Pickup(6, "Station")))
        assertFalse(AddressesManager.isReadyAddress(activity))
        assertEquals("The pickup point is not selected", dialogMessage())
        // The button opens the pickup list in the city's order.
        assertEquals(listOf("Pickup points", "Market", "Station"), press(activity.getString(android.R.string.ok)).second)

        LocationPref.pickup = Pickup(null, "No id")
        // A pickup without an id never counts as listed.
        assertFalse(AddressesManager.isReadyAddress(activity))

        LocationPref.pickup = Pickup(8, "Gone")
        assertFalse(AddressesManager.isReadyAddress(activity))
        assertNull(LocationPref.pickup)
    }

    @Test
    fun everythingSetIsReady() {
        LocationPref.city = City(7, "Kirov", listOf(center), listOf(Pickup(5, "Market")))
        LocationPref.pickup = Pickup(5, "Market")
        assertTrue(AddressesManager.isReadyAddress(activity))

        LocationPref.isDelivery = true
        SettingsPref.isGeolocationMode = true
        LocationPref.district = center
        UserPref.userAddress = complete
        // Delivery needs the listed district and a complete address; neither case shows a dialog.
        assertTrue(AddressesManager.isReadyAddress(activity))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
