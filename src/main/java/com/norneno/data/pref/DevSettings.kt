/*
 * Holds optional display and layout choices for menus, lists, colors and templates, all mutable
 * and all defaulting to null, so an option that was never set stays distinct from false or an
 * empty value.
 */
package com.norneno.data.pref

import com.norneno.data.dto.ActivityField

data class DevSettings(
    var activityField: ActivityField? = null,
    var offersInMenu: Boolean? = null,
    var offersTitles: Boolean? = null,
    var accentColor: String? = null,
    var template: String? = null,
    var boldTextIconsBottomMenu: Boolean? = null,
    var showTitlesBottomMenu: Boolean? = null,
    var boldTextIconsSideMenu: Boolean? = null,
    var sideMenuColor: String? = null,
    var sideMenuBackgroundColor: String? = null,
    var imageRatio: String? = null,
    var itemsInTwoColumns: Boolean? = null,
    var horizontalCategories: Boolean? = null,
    var maxRowDescription: String? = null
)
