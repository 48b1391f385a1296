/*
 * Runs under Robolectric so real app resources load, and checks that BonusIconManager.getBonusIcon
 * gives the expected drawable for every bonus type, null included, that only ORDER changes with
 * the activity field, and that each expected id resolves to a real drawable.
 */
package com.norneno.domain.managers

import com.norneno.data.dto.ActivityField
import com.norneno.data.dto.bonuses.BonusType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.NorneNo.KirovFsShop.R

@RunWith(RobolectricTestRunner::class)
class BonusIconManagerTest {
    @Test
    fun eachBonusTypeHasItsIcon() {
        val icons = mapOf(
            BonusType.REGISTRATION to R.drawable.ic_registration, BonusType.BIRTHDAY to R.drawable.ic_birthday,
            BonusType.GIFT to R.drawable.ic_giftbox, BonusType.FEEDBACK to R.drawable.ic_comment,
            BonusType.PROMO_CODE to R.drawable.ic_promo_code, null to R.drawable.ic_handshake,
        )
        icons.forEach { (type, icon) -> assertEquals(icon, BonusIconManager.getBonusIcon(type, ActivityField.FOOD)) }
        // The order of values() matters: the first field must give ic_order_food and the second
        // ic_order_shop, and a third field would fail the comparison.
        val orderIcons = ActivityField.values().map { BonusIconManager.getBonusIcon(BonusType.ORDER, it) }
        assertEquals(listOf(R.drawable.ic_order_food, R.drawable.ic_order_shop), orderIcons)

        (icons.values + orderIcons).forEach { assertNotNull(RuntimeEnvironment.getApplication().getDrawable(it)) }
    }
}
