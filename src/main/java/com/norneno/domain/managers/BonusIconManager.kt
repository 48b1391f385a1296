/*
 * Picks the drawable shown for a bonus from its type.
 */
package com.norneno.domain.managers

import androidx.annotation.DrawableRes
import com.norneno.data.dto.ActivityField
import com.norneno.data.dto.bonuses.BonusType
import ru.NorneNo.KirovFsShop.R
import utils.IconUtils

object BonusIconManager {
    /**
     * Gets the bonus icon
     *
     * @param bonusType [BonusType]
     * @param activityField [ActivityField]
     *
     * @return icon id
     */
    @DrawableRes
    fun getBonusIcon(bonusType: BonusType?, activityField: ActivityField) = when (bonusType) {
        // Only order bonuses depend on the activity field; any other type, including null, falls
        // back to the handshake icon.
        BonusType.ORDER -> IconUtils.getOrderIcon(activityField)
        BonusType.REGISTRATION -> R.drawable.ic_registration
        BonusType.BIRTHDAY -> R.drawable.ic_birthday
        BonusType.GIFT -> R.drawable.ic_giftbox
        BonusType.FEEDBACK -> R.drawable.ic_comment
        BonusType.PROMO_CODE -> R.drawable.ic_promo_code
        else -> R.drawable.ic_handshake
    }
}
