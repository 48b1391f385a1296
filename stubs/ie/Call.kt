// Stand-in for the shrunk name of Retrofit's Call.
package ie

typealias d_2<T> = retrofit2.Call<T>
