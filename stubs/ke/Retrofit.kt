// Stand-in for the shrunk names of Retrofit's HTTP annotations: each hands on to Retrofit's own.
package ke

typealias f = retrofit2.http.GET
typealias o_2 = retrofit2.http.POST
typealias a_2 = retrofit2.http.Body
typealias i_2 = retrofit2.http.Header
typealias j_2 = retrofit2.http.HeaderMap
typealias k_2 = retrofit2.http.Headers
typealias l_2 = retrofit2.http.Multipart
typealias q_2 = retrofit2.http.Part
typealias t_2 = retrofit2.http.Query
typealias u_2 = retrofit2.http.QueryMap
typealias y_2 = retrofit2.http.Url
