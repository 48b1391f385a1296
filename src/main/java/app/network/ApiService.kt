/*
 * Declares the Retrofit endpoints the app calls on its backend. Each method maps to one HTTP
 * request on a path relative to the Retrofit base URL and returns an unexecuted Call, so the
 * caller decides whether to run it with execute() or enqueue(). Most requests send their
 * parameters as a hand-built Gson JsonObject body. They pick the server operation with an action
 * query parameter, which is either fixed in the path or passed as an argument. Headers shared by
 * all backend requests are not declared here; HeadersInterceptor adds them when it is installed on
 * the OkHttp client. Multipart methods upload images alongside text form fields, and two generic
 * methods reach arbitrary URLs.
 */
package app.network

import com.google.gson.JsonObject
import com.norneno.data.dto.address.Address
import com.norneno.data.dto.chat.MessageStatusBody
import com.norneno.data.ws.response.AboutResponse
import com.norneno.data.ws.response.AddressesResponse
import com.norneno.data.ws.response.AuthResponse
import com.norneno.data.ws.response.AuthorizationResponse
import com.norneno.data.ws.response.BranchDataResponse
import com.norneno.data.ws.response.CancelOrderResponse
import com.norneno.data.ws.response.ClientBonusesResponse
import com.norneno.data.ws.response.ClientResponse
import com.norneno.data.ws.response.DocumentsResponse
import com.norneno.data.ws.response.FavoriteResponse
import com.norneno.data.ws.response.FeedBackResponse
import com.norneno.data.ws.response.GeocodingProtocolResponse
import com.norneno.data.ws.response.GetChatResponse
import com.norneno.data.ws.response.GetPromoOfferResponse
import com.norneno.data.ws.response.LocationsResponse
import com.norneno.data.ws.response.MessageStatusesResponse
import com.norneno.data.ws.response.NewCandidateResponse
import com.norneno.data.ws.response.NotificationResponse
import com.norneno.data.ws.response.OffersIdsResponse
import com.norneno.data.ws.response.OrderFeedBackResponse
import com.norneno.data.ws.response.OrderHistoryResponse
import com.norneno.data.ws.response.OrderLocationResponse
import com.norneno.data.ws.response.SendAddressResponse
import com.norneno.data.ws.response.SendFeedBackResponse
import com.norneno.data.ws.response.SendOrderResponse
import com.norneno.data.ws.response.SendStaticResponse
import com.norneno.data.ws.response.SendWebOrderResponse
import com.norneno.data.ws.response.SettingsResponse
import com.norneno.data.ws.response.SuccessResponse
import com.norneno.data.ws.response.TimeResponse
import com.norneno.data.ws.response.TranslateResponse
import com.norneno.data.ws.response.UnregisterAppResponse
import com.norneno.data.ws.response.UpdateFavoriteResponse
import com.norneno.data.ws.response.VacanciesResponse
import com.norneno.data.ws.response.VersionAppResponse

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    /**
     * The request has no body or query beyond the fixed path, so anything that tells callers apart
     * must come from the headers added by the client.
     */
    @GET(value = "client/favorite_items")
    fun getFavoriteItems(
    ): Call<FavoriteResponse>

    @GET(value = "firm/geocoding/?action=protocol")
    fun getGeocodingProtocol(
    ): Call<GeocodingProtocolResponse>

    /**
     * deleteReminder and initReminder post with no body to the same resource and differ only in
     * the action value fixed in the path.
     */
    @POST(value = "firm/notification_cart/?action=reminder_delete")
    fun deleteReminder(): Call<SuccessResponse>

    @POST(value = "firm/notification_cart/?action=reminder_init")
    fun initReminder(): Call<SuccessResponse>

    @POST(value = "client/?action=sign_out")
    fun signOut(
    ): Call<ClientResponse>

    @POST(value = "firm/vacancies")
    fun getVacancies(@Body jsonObject: JsonObject): Call<VacanciesResponse>

    @POST(value = "firm/locations/")
    fun getLocations(@Body jsonObject: JsonObject): Call<LocationsResponse>

    @POST(value = "firm/about/")
    fun getAbout(@Body jsonObject: JsonObject): Call<AboutResponse>

    @GET(value = "firm/application?action=about")
    fun getDocuments(
    ): Call<DocumentsResponse>

    @POST(value = "firm/feedback/")
    fun getFeedback(@Body jsonObject: JsonObject): Call<FeedBackResponse>

    /**
     * sendFeedback and sendFeedbackWithPhoto target the same action. This JSON form carries no
     * file, while the multipart form below sends text fields plus a photo.
     */
    @POST(value = "firm/feedback/?action=new")
    fun sendFeedback(@Body jsonObject: JsonObject): Call<SendFeedBackResponse>

    /**
     * Each RequestBody part is sent under the name in its annotation. The photo is a
     * MultipartBody.Part, which Retrofit requires to carry its own name and filename, so its
     * annotation names nothing.
     */
    @Multipart
    @POST(value = "firm/feedback/?action=new")
    fun sendFeedbackWithPhoto(
        @Part("text") text: RequestBody,
        @Part("status") status: RequestBody,
        @Part("order_id") orderId: RequestBody,
        @Part photo: MultipartBody.Part
    ): Call<SendFeedBackResponse>

    @POST(value = "firm/feedback/?action=complaint")
    fun sendComplaint(@Body jsonObject: JsonObject): Call<SuccessResponse>

    @GET(value = "firm/feedback/?action=orders")
    fun getFeedbackOrders(): Call<OrderFeedBackResponse>

    @POST(value = "firm/application_uuid/?action=registration")
    fun registerApp(@Body order: JsonObject): Call<SendStaticResponse>

    /**
     * Unlike registerApp, which posts a JSON body, unregistration is a GET with no body.
     */
    @GET(value = "firm/application_uuid/?action=unregistration")
    fun unregisterApp(): Call<UnregisterAppResponse>

    @POST(value = "firm/application/?action=version")
    fun getAppVersion(@Body order: JsonObject): Call<VersionAppResponse>

    @POST(value = "firm/application/?action=settings")
    fun getSettings(@Body order: JsonObject): Call<SettingsResponse>

    /**
     * This path has no firm/ or client/ prefix, so it resolves directly under the base URL.
     */
    @POST(value = "application/?action=authorization")
    fun authorize(@Body jsonObject: JsonObject): Call<AuthorizationResponse>


    /**
     * The Content-Type parameter has a Kotlin default, which is filled in at the call site when
     * the caller omits it; passing another string changes the header that is sent.
     */
    @POST(value = "firm/order/?action=new")
    fun sendOrder(
        @Body order: JsonObject,
        @Header(value = "Content-Type") header: String = "application/json",
    ): Call<SendOrderResponse>

    /**
     * The action argument is appended as a query parameter, so action = "x" posts to
     * payment/?action=x. checkTransaction uses the same path with the action fixed to check and
     * returns the same response type.
     */
    @POST(value = "payment/")
    fun sendWebOrder(
        @Query(value = "action") action: String,
        @Body order: JsonObject,
        @Header(value = "Content-Type") header: String = "application/json",
    ): Call<SendWebOrderResponse>


    @POST(value = "client/?action=download")
    fun clientDownload(
        @Body order: JsonObject,
        @Header(value = "Content-Type") header: String = "application/json",
    ): Call<SuccessResponse>

    @POST(value = "client/?action=bonuses")
    fun getClientBonuses(@Body jsonObject: JsonObject): Call<ClientBonusesResponse>

    @POST(value = "firm/branch/")
    fun getBranch(@Body jsonObject: JsonObject): Call<BranchDataResponse>

    /**
     * As with sendWebOrder, the caller's action value chooses the operation on a shared path.
     */
    @POST(value = "firm/special_offers/")
    fun checkSpecialOfferAction(
        @Query("action") action: String,
        @Body jsonObject: JsonObject,
        @Header(value = "Content-Type") header: String = "application/json",
    ): Call<OffersIdsResponse>

    @POST(value = "firm/special_offers/?action=get_promo_code")
    fun getPromoOffer(
        @Body promoJson: JsonObject,
        @Header(value = "Content-Type") header: String = "application/json",
    ): Call<GetPromoOfferResponse>



    @POST(value = "client/address/?action=delete")
    fun deleteAddress(@Body jsonObject: JsonObject): Call<SendAddressResponse>

    @Headers(value = ["Content-Type: application/json"])
    @POST(value = "client/address/")
    fun saveAddress(
        @Query(value = "action") action: String?,
        @Body address: Address,
    ): Call<SendAddressResponse>

    @POST(value = "client/addresses/")
    fun getAddresses(@Body jsonObject: JsonObject): Call<AddressesResponse>

    /**
     * signIn and updateClient share the client/ path and the action argument and differ only in
     * the response type they parse.
     */
    @POST(value = "client/")
    fun signIn(
        @Query(value = "action") action: String,
        @Body jsonObject: JsonObject,
        @Header(value = "Content-Type") header: String = "application/json",
    ): Call<AuthResponse>

    @POST(value = "client/")
    fun updateClient(
        @Query(value = "action") action: String,
        @Body jsonObject: JsonObject,
        @Header(value = "Content-Type") header: String = "application/json",
    ): Call<ClientResponse>

    @POST(value = "client/?action=info")
    fun getClientInfo(@Body jsonObject: JsonObject): Call<ClientResponse>


    /**
     * The account to delete is not named in the request; nothing but the path and the client's
     * headers is sent.
     */
    @POST(value = "client/?action=delete")
    fun deleteClient():
            Call<SuccessResponse>


    @POST(value = "client/history_order/?action=location")
    fun getOrderLocation(@Body jsonObject: JsonObject): Call<OrderLocationResponse>

    @POST(value = "client/history_order/?action=cancel")
    fun cancelOrder(@Body jsonObject: JsonObject): Call<CancelOrderResponse>

    /**
     * fetchOrderHistory and getOrderHistory declare the same path, body type and response type, so
     * either issues an identical request.
     */
    @POST(value = "client/history_orders/")
    fun fetchOrderHistory(@Body jsonObject: JsonObject): Call<OrderHistoryResponse>

    @POST(value = "client/history_orders/")
    fun getOrderHistory(@Body jsonObject: JsonObject): Call<OrderHistoryResponse>

    @POST(value = "client/favorite_items/?action=update")
    fun updateFavoriteItems(
        @Body jsonObject: JsonObject,
        @Header(value = "Content-Type") header: String = "application/json",
    ): Call<UpdateFavoriteResponse>

    @POST(value = "payment/?action=check")
    fun checkTransaction(
        @Body body: JsonObject,
        @Header(value = "Content-Type") header: String = "application/json",
    ): Call<SendWebOrderResponse>

    @POST(value = "firm/notifications/")
    fun getNotifications(
        @Body jsonObject: JsonObject
    ): Call<NotificationResponse>

    @POST(value = "application/?action=translate")
    fun translate(@Body jsonObject: JsonObject): Call<TranslateResponse>

    @POST(value = "application/?action=time_synchronization")
    fun getServerTime(@Body jsonObject: JsonObject): Call<TimeResponse>

    @POST(value = "firm/chat")
    fun getChat(@Body jsonObject: JsonObject): Call<GetChatResponse>

    @POST(value = "firm/chat/?action=send_message")
    fun sendChatMessage(@Body jsonObject: JsonObject): Call<SuccessResponse>

    /**
     * Same multipart layout as sendFeedbackWithPhoto: a named text part plus an image part that
     * carries its own name and filename.
     */
    @Multipart
    @POST(value = "firm/chat/?action=send_image")
    fun sendChatImage(
        @Part("name") name: RequestBody,
        @Part image: MultipartBody.Part
    ): Call<SuccessResponse>

    /**
     * Unlike most methods here, the body is a typed MessageStatusBody that the converter
     * serializes, not a hand-built JsonObject.
     */
    @POST("firm/chat/?action=message_statuses")
    fun getMessageStatuses(@Body statusIds: MessageStatusBody): Call<MessageStatusesResponse>

    /**
     * Every field is a separate form part, and the phone is sent as two parts whose names use
     * bracket notation. All parameters are non-null, so every field and the photo must be
     * supplied.
     */
    @Multipart
    @POST(value = "firm/vacancies/?action=new_candidate")
    fun submitVacancyCandidate(
        @Part("vacancy_id") vacancyId: RequestBody,
        @Part("name") name: RequestBody,
        @Part("phone[format_id]") formatId: RequestBody,
        @Part("phone[number]") number: RequestBody,
        @Part("email") email: RequestBody,
        @Part("message") message: RequestBody,
        @Part("messenger_telegram") messengerTelegram: RequestBody,
        @Part("messenger_whatsapp") messengerWhatsapp: RequestBody,
        @Part("messenger_viber") messengerViber: RequestBody,
        @Part("messenger_facebook") messengerFacebook: RequestBody,
        @Part("date_of_birth") dateOfBirth: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("education") education: RequestBody,
        @Part photo: MultipartBody.Part
    ): Call<NewCandidateResponse>

    @JvmSuppressWildcards
    @GET
    fun getUrl(
        @Url url: String?,
        @QueryMap query: Map<String, Any>,
        @HeaderMap headers: Map<String, String>?
    ): Call<Any>

    /**
     * Works like getUrl, but the map is serialized by the converter as the request body instead of
     * being sent as query parameters.
     */
    @JvmSuppressWildcards
    @POST
    fun postToUrl(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>?,
        @Body jsonObject: Map<String, Any>
    ): Call<Any>


}
