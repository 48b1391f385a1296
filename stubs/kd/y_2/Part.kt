// Stand-in for the shrunk name of OkHttp's MultipartBody.Part.
package kd.y_2

typealias c_2 = okhttp3.MultipartBody.Part
