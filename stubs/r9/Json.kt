// Stand-in for the shrunk names of Gson's JsonObject (k_2) and Gson (d_2): each hands on to Gson.
package r9

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/** Written by Gson as the plain object that it holds. */
@JsonAdapter(k_2.Serializer::class)
class k_2 {
    val json = JsonObject()

    fun p(name: String, element: JsonElement) = json.add(name, element)

    fun u(name: String, value: String) = json.addProperty(name, value)

    class Serializer : JsonSerializer<k_2> {
        override fun serialize(src: k_2, type: Type, context: JsonSerializationContext) = src.json
    }
}

class d_2 {
    fun A(src: Any): JsonElement = Gson().toJsonTree(src)
}
