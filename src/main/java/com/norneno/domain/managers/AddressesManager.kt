/*
 * Decides whether the stored location is complete enough to go on, and if not, shows a dialog that
 * leads to the screen that fixes it. isReadyAddress first revalidates the saved location through
 * LocationPref, then branches on delivery or pickup. The delivery branch also depends on
 * geolocation mode or an order in progress. Each notify helper only opens a dialog whose button
 * navigates without adding to the back stack. The Boolean is returned at once, without waiting for
 * the user.
 */
package com.norneno.domain.managers

import android.content.Context
import dialogs.okButton
import dialogs.positiveButton
import screens.Screens
import items.ListItem
import com.norneno.data.dto.ReturnMenuTypeItem
import com.norneno.data.pref.LocationPref
import com.norneno.data.pref.SettingsPref
import com.norneno.data.pref.UserPref
import ru.NorneNo.KirovFsShop.R
import utils.AppUtils
import utils.showDialog

object AddressesManager {

    /**
     * Checks is loc actual
     */
    private fun checkIsActualLoc() {
        // For delivery, a district that fails checkIsDistrictActual drops the saved user address;
        // for pickup, the result of checkIsPickupActual is not used here.
        with(LocationPref) {
            if (isDelivery) {
                if (!checkIsDistrictActual()) {
                    UserPref.clearUserAddress()
                }
            } else {
                checkIsPickupActual()
            }
        }
    }

    private fun Context.isNotCompleteAddressNotify(returnMenuTypeItem: ReturnMenuTypeItem?) {
        showDialog(R.string.address_not_selected) {
            positiveButton(AppUtils.getString(R.string.general_good)) {
                AppUtils.getNavigator()
                    .openFragment(
                        Screens.addressScreen(
                            returnMenuTypeItem = returnMenuTypeItem,
                        ),
                        addToBackStack = false
                    )
            }
        }
    }

    /**
     * Notify about the choice of district
     */
    private fun Context.nullDistrictNotify() {
        showDialog(R.string.district_not_selected) {
            okButton {
                with(LocationPref) {
                    val districts = city?.districts
                    // A missing city or district list gives an empty selection list. Polygon mode
                    // turns on when at least one district has polygon coordinates.
                    val districtList = ArrayList(districts?.map { ListItem.fromDistrict(it) } ?: emptyList())
                    val polygonsEnable = districts?.any { it.polygons?.coordinates != null } ?: false

                    AppUtils.getNavigator()
                        .openFragment(
                            Screens.selectionScreen(
                                AppUtils.getString(R.string.location_districts),
                                districtList,
                                "REQUEST_DISTRICT",
                                true,
                                polygonsEnable,
                            ),
                            addToBackStack = false
                        )
                }
            }
        }
    }

    private fun Context.nullPickupNotify() {
        showDialog(R.string.pickup_not_selected) {
            okButton {
                AppUtils.getNavigator()
                    .openFragment(
                        Screens.pickupScreen(),
                        addToBackStack = false
                    )
            }
        }
    }

    fun isReadyAddress(
        context: Context,
        inProcessOrder: Boolean = false,
        returnMenuTypeItem: ReturnMenuTypeItem? = null,
    ): Boolean {
        // Runs before district or pickup is read, so the checks below see a location whose address
        // may have just been cleared.
        checkIsActualLoc()

        with(LocationPref) {
            return if (isDelivery) {
                val isCreateAddress = district != null
                val isCompleteAndDistrict = when {
                    // In geolocation mode or during an order, a full address is needed as well as
                    // a district; otherwise only the district counts. Example: a complete address
                    // with a null district clears the saved address, shows the address dialog and
                    // returns false.
                    SettingsPref.isGeolocationMode || inProcessOrder -> {
                        val isComplete = UserPref.userAddress.isComplete()

                        when {
                            !isComplete -> {
                                context.isNotCompleteAddressNotify(returnMenuTypeItem)
                            }
                            !isCreateAddress -> {
                                UserPref.clearUserAddress()
                                context.isNotCompleteAddressNotify(returnMenuTypeItem)
                            }
                        }

                        isComplete && isCreateAddress
                    }
                    else -> {
                        when {
                            // Without a district, the district picker dialog is shown and the
                            // result is false.
                            !isCreateAddress -> context.nullDistrictNotify()
                        }

                        isCreateAddress
                    }
                }

                isCompleteAndDistrict
            } else {
                // A pickup counts only if it exists and has an id; otherwise the pickup dialog is
                // shown and false is returned.
                val isCompletePickup = pickup != null && pickup?.id != null

                when {
                    !isCompletePickup -> context.nullPickupNotify()
                }

                isCompletePickup
            }
        }

    }
}
