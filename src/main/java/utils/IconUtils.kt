/*
 * Maps each ActivityField to its order icon; the exhaustive when fails to compile until a new
 * field is mapped.
 */
package utils

import androidx.annotation.DrawableRes
import com.norneno.data.dto.ActivityField
import ru.NorneNo.KirovFsShop.R

object IconUtils {
    @DrawableRes
    fun getOrderIcon(activityField: ActivityField) = when (activityField) {
        ActivityField.FOOD -> R.drawable.ic_order_food
        ActivityField.SHOP -> R.drawable.ic_order_shop
    }
}
