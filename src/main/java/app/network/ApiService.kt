package app.network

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

import ie.d_2

import kd.c0_2
import kd.y_2.c_2

import ke.i_2
import ke.j_2
import ke.l_2
import ke.o_2
import ke.q_2
import ke.t_2
import ke.u_2
import ke.y_2

import kotlin.jvm.JvmSuppressWildcards

import r9.k_2

/**
 * Paths carry no host, and many share one resource path where the action query value picks the
 * operation, so a path and its action must change together.
 */
interface ApiService {

    @ke.f(value = "client/favorite_items")
    fun getFavoriteItems(
    ): d_2<FavoriteResponse>

    @ke.f(value = "firm/geocoding/?action=protocol")
    fun getGeocodingProtocol(
    ): d_2<GeocodingProtocolResponse>

    @o_2(value = "firm/notification_cart/?action=reminder_delete")
    fun deleteReminder(): d_2<SuccessResponse>

    @o_2(value = "firm/notification_cart/?action=reminder_init")
    fun initReminder(): d_2<SuccessResponse>

    @o_2(value = "client/?action=sign_out")
    fun signOut(
    ): d_2<ClientResponse>

    @o_2(value = "firm/vacancies")
    fun getVacancies(@ke.a_2 jsonObject: k_2): d_2<VacanciesResponse>

    @o_2(value = "firm/locations/")
    fun getLocations(@ke.a_2 jsonObject: k_2): d_2<LocationsResponse>

    @o_2(value = "firm/about/")
    fun getAbout(@ke.a_2 jsonObject: k_2): d_2<AboutResponse>

    @ke.f(value = "firm/application?action=about")
    fun getDocuments(
    ): d_2<DocumentsResponse>

    @o_2(value = "firm/feedback/")
    fun getFeedback(@ke.a_2 jsonObject: k_2): d_2<FeedBackResponse>

    @o_2(value = "firm/feedback/?action=new")
    fun sendFeedback(@ke.a_2 jsonObject: k_2): d_2<SendFeedBackResponse>

    /**
     * Same path and action as sendFeedback, but the fields go as separately named parts next to
     * the photo part instead of one body object.
     */
    @l_2
    @o_2(value = "firm/feedback/?action=new")
    fun sendFeedbackWithPhoto(
        @q_2("text") text: c0_2,
        @q_2("status") status: c0_2,
        @q_2("order_id") orderId: c0_2,
        @q_2 photo: c_2
    ): d_2<SendFeedBackResponse>

    @o_2(value = "firm/feedback/?action=complaint")
    fun sendComplaint(@ke.a_2 jsonObject: k_2): d_2<SuccessResponse>

    @ke.f(value = "firm/feedback/?action=orders")
    fun getFeedbackOrders(): d_2<OrderFeedBackResponse>

    @o_2(value = "firm/application_uuid/?action=registration")
    fun registerApp(@ke.a_2 order: k_2): d_2<SendStaticResponse>

    @ke.f(value = "firm/application_uuid/?action=unregistration")
    fun unregisterApp(): d_2<UnregisterAppResponse>

    @o_2(value = "firm/application/?action=version")
    fun getAppVersion(@ke.a_2 order: k_2): d_2<VersionAppResponse>

    @o_2(value = "firm/application/?action=settings")
    fun getSettings(@ke.a_2 order: k_2): d_2<SettingsResponse>

    @o_2(value = "application/?action=authorization")
    fun authorize(@ke.a_2 jsonObject: k_2): d_2<AuthorizationResponse>


    /**
     * The Content-Type default applies unless a caller passes another value; methods without this
     * parameter set no Content-Type per call.
     */
    @o_2(value = "firm/order/?action=new")
    fun sendOrder(
        @ke.a_2 order: k_2,
        @i_2(value = "Content-Type") header: String = "application/json",
    ): d_2<SendOrderResponse>

    /**
     * The caller supplies action, so this one method covers every payment action on this path;
     * checkTransaction pins the check action on the same path.
     */
    @o_2(value = "payment/")
    fun sendWebOrder(
        @t_2(value = "action") action: String,
        @ke.a_2 order: k_2,
        @i_2(value = "Content-Type") header: String = "application/json",
    ): d_2<SendWebOrderResponse>


    @o_2(value = "client/?action=download")
    fun clientDownload(
        @ke.a_2 order: k_2,
        @i_2(value = "Content-Type") header: String = "application/json",
    ): d_2<SuccessResponse>

    @o_2(value = "client/?action=bonuses")
    fun getClientBonuses(@ke.a_2 jsonObject: k_2): d_2<ClientBonusesResponse>

    @o_2(value = "firm/branch/")
    fun getBranch(@ke.a_2 jsonObject: k_2): d_2<BranchDataResponse>

    /**
     * The action is chosen per call here, while getPromoOffer pins get_promo_code on the same
     * path.
     */
    @o_2(value = "firm/special_offers/")
    fun checkSpecialOfferAction(
        @t_2("action") action: String,
        @ke.a_2 jsonObject: k_2,
        @i_2(value = "Content-Type") header: String = "application/json",
    ): d_2<OffersIdsResponse>

    @o_2(value = "firm/special_offers/?action=get_promo_code")
    fun getPromoOffer(
        @ke.a_2 promoJson: k_2,
        @i_2(value = "Content-Type") header: String = "application/json",
    ): d_2<GetPromoOfferResponse>



    @o_2(value = "client/address/?action=delete")
    fun deleteAddress(@ke.a_2 jsonObject: k_2): d_2<SendAddressResponse>

    /**
     * Content-Type is fixed on the method, so unlike the other JSON calls it cannot be overridden
     * per call.
     */
    @ke.k_2(value = ["Content-Type: application/json"])
    @o_2(value = "client/address/")
    fun saveAddress(
        @t_2(value = "action") action: String?,
        @ke.a_2 address: Address,
    ): d_2<SendAddressResponse>

    @o_2(value = "client/addresses/")
    fun getAddresses(@ke.a_2 jsonObject: k_2): d_2<AddressesResponse>

    /**
     * signIn and updateClient post to the same client/ path and differ only in the action passed
     * and the response type read.
     */
    @o_2(value = "client/")
    fun signIn(
        @t_2(value = "action") action: String,
        @ke.a_2 jsonObject: k_2,
        @i_2(value = "Content-Type") header: String = "application/json",
    ): d_2<AuthResponse>

    @o_2(value = "client/")
    fun updateClient(
        @t_2(value = "action") action: String,
        @ke.a_2 jsonObject: k_2,
        @i_2(value = "Content-Type") header: String = "application/json",
    ): d_2<ClientResponse>

    @o_2(value = "client/?action=info")
    fun getClientInfo(@ke.a_2 jsonObject: k_2): d_2<ClientResponse>


    @o_2(value = "client/?action=delete")
    fun deleteClient():
            d_2<SuccessResponse>


    @o_2(value = "client/history_order/?action=location")
    fun getOrderLocation(@ke.a_2 jsonObject: k_2): d_2<OrderLocationResponse>

    @o_2(value = "client/history_order/?action=cancel")
    fun cancelOrder(@ke.a_2 jsonObject: k_2): d_2<CancelOrderResponse>

    @o_2(value = "client/history_orders/")
    fun fetchOrderHistory(@ke.a_2 jsonObject: k_2): d_2<OrderHistoryResponse>

    @o_2(value = "client/history_orders/")
    fun getOrderHistory(@ke.a_2 jsonObject: k_2): d_2<OrderHistoryResponse>

    @o_2(value = "client/favorite_items/?action=update")
    fun updateFavoriteItems(
        @ke.a_2 jsonObject: k_2,
        @i_2(value = "Content-Type") header: String = "application/json",
    ): d_2<UpdateFavoriteResponse>

    @o_2(value = "payment/?action=check")
    fun checkTransaction(
        @ke.a_2 body: k_2,
        @i_2(value = "Content-Type") header: String = "application/json",
    ): d_2<SendWebOrderResponse>

    @o_2(value = "firm/notifications/")
    fun getNotifications(
        @ke.a_2 jsonObject: k_2
    ): d_2<NotificationResponse>

    @o_2(value = "application/?action=translate")
    fun translate(@ke.a_2 jsonObject: k_2): d_2<TranslateResponse>

    @o_2(value = "application/?action=time_synchronization")
    fun getServerTime(@ke.a_2 jsonObject: k_2): d_2<TimeResponse>

    @o_2(value = "firm/chat")
    fun getChat(@ke.a_2 jsonObject: k_2): d_2<GetChatResponse>

    @o_2(value = "firm/chat/?action=send_message")
    fun sendChatMessage(@ke.a_2 jsonObject: k_2): d_2<SuccessResponse>

    @l_2
    @o_2(value = "firm/chat/?action=send_image")
    fun sendChatImage(
        @q_2("name") name: c0_2,
        @q_2 image: c_2
    ): d_2<SuccessResponse>

    /**
     * The body is a typed MessageStatusBody, so the fields sent are those of that class.
     */
    @o_2("firm/chat/?action=message_statuses")
    fun getMessageStatuses(@ke.a_2 statusIds: MessageStatusBody): d_2<MessageStatusesResponse>

    /**
     * The bracketed part names split one phone into a format id and a number. Every part is
     * non-null, so callers must pass values even for fields the candidate left blank.
     */
    @l_2
    @o_2(value = "firm/vacancies/?action=new_candidate")
    fun submitVacancyCandidate(
        @q_2("vacancy_id") vacancyId: c0_2,
        @q_2("name") name: c0_2,
        @q_2("phone[format_id]") formatId: c0_2,
        @q_2("phone[number]") number: c0_2,
        @q_2("email") email: c0_2,
        @q_2("message") message: c0_2,
        @q_2("messenger_telegram") messengerTelegram: c0_2,
        @q_2("messenger_whatsapp") messengerWhatsapp: c0_2,
        @q_2("messenger_viber") messengerViber: c0_2,
        @q_2("messenger_facebook") messengerFacebook: c0_2,
        @q_2("date_of_birth") dateOfBirth: c0_2,
        @q_2("gender") gender: c0_2,
        @q_2("education") education: c0_2,
        @q_2 photo: c_2
    ): d_2<NewCandidateResponse>

    /**
     * JvmSuppressWildcards keeps the map parameter types as plain Map types in the JVM signature
     * instead of wildcard types, for code that reads them by reflection. The url may be null and
     * the result is untyped, so callers must handle both.
     */
    @JvmSuppressWildcards
    @ke.f
    fun getUrl(
        @y_2 url: String?,
        @u_2 query: Map<String, Any>,
        @j_2 headers: Map<String, String>?
    ): d_2<Any>

    /**
     * The same wildcard rule applies; headers may be null, the body map may not.
     */
    @JvmSuppressWildcards
    @o_2
    fun postToUrl(
        @y_2 url: String?,
        @j_2 headers: Map<String, String>?,
        @ke.a_2 jsonObject: Map<String, Any>
    ): d_2<Any>


}
