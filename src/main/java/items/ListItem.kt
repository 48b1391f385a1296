/*
 * A serializable id-and-title row, made from a district's id and name.
 */
package items

import com.norneno.data.dto.location.District
import java.io.Serializable

data class ListItem(val id: Int?, val title: String?) : Serializable {
    companion object {
        fun fromDistrict(district: District) = ListItem(district.id, district.name)
    }
}
