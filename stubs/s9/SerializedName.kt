// Stand-in for the shrunk name of Gson's SerializedName.
package s9

typealias c_2 = com.google.gson.annotations.SerializedName
