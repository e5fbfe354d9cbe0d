/*
 * Declares the Retrofit endpoints as suspend functions, each returning the whole retrofit2
 * Response. A non-2xx answer therefore does not throw: the call returns with isSuccessful false
 * and a null body. A connection failure still throws, so callers have to handle both cases. Each
 * request body is a Gson JsonObject whose keys the caller builds. Several paths share one response
 * type, DefualtResponse most often, for the calls that only acknowledge.
 */
package network

import com.cylanex.store.models.check.CheckResponse
import com.cylanex.store.models.defualt.DefualtResponse
import com.cylanex.store.models.discount.DiscountResponse
import com.cylanex.store.models.help.HelpResponse
import com.cylanex.store.models.home.HomeResponse
import com.cylanex.store.models.home.body.HomeBodyResponse
import com.cylanex.store.models.login.login.LoginResponse
import com.cylanex.store.models.login.otp.req.OtpReqResponse
import com.cylanex.store.models.login.otp.verify.OtpVerfyResponse
import com.cylanex.store.models.login.signup.SignupResponse
import com.cylanex.store.models.message.MessageResponse
import com.cylanex.store.models.orders.OrdersCountResponse
import com.cylanex.store.models.orders.OrdersListResponse
import com.cylanex.store.models.paycheck.CheckPayResponse
import com.cylanex.store.models.payhis.PayHisResponse
import com.cylanex.store.models.payment.PaymentResponse
import com.cylanex.store.models.services.ServiceResponse
import com.cylanex.store.models.settings.SettingResponse
import com.cylanex.store.models.ticket.list.TicketListResponse
import com.cylanex.store.models.ticket.msg.MsgTicketResponse
import com.cylanex.store.models.update.UpdateResponse
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The store's REST API: every call posts a JSON body to the path of its own name. */
interface ApiService {
    @POST("mobileCheck") suspend fun mobileCheck(@Body body: JsonObject): Response<DefualtResponse>
    @POST("loginPassword") suspend fun loginPassword(@Body body: JsonObject): Response<LoginResponse>
    /**
     * loginOtp and otpPass both answer with OtpReqResponse, and loginOtpVerify and otpVerifyPass
     * both with OtpVerfyResponse, so one model parses both flows and only the path differs.
     */
    @POST("loginOtp") suspend fun loginOtp(@Body body: JsonObject): Response<OtpReqResponse>
    @POST("loginOtpVerify") suspend fun loginOtpVerify(@Body body: JsonObject): Response<OtpVerfyResponse>
    @POST("signup") suspend fun signup(@Body body: JsonObject): Response<SignupResponse>
    @POST("otpPass") suspend fun otpPass(@Body body: JsonObject): Response<OtpReqResponse>
    @POST("otpVerifyPass") suspend fun otpVerifyPass(@Body body: JsonObject): Response<OtpVerfyResponse>
    @POST("changePassword") suspend fun changePassword(@Body body: JsonObject): Response<DefualtResponse>
    @POST("changePasswordByToken") suspend fun changePasswordByToken(@Body body: JsonObject): Response<DefualtResponse>
    @POST("checkUpdate") suspend fun checkUpdate(@Body body: JsonObject): Response<UpdateResponse>
    @POST("check") suspend fun check(@Body body: JsonObject): Response<CheckResponse>
    @POST("home") suspend fun home(@Body body: JsonObject): Response<HomeResponse>
    @POST("homeBody") suspend fun homeBody(@Body body: JsonObject): Response<HomeBodyResponse>
    @POST("checkMsg") suspend fun checkMsg(@Body body: JsonObject): Response<MessageResponse>
    @POST("service") suspend fun service(@Body body: JsonObject): Response<ServiceResponse>
    @POST("discount") suspend fun discount(@Body body: JsonObject): Response<DiscountResponse>
    @POST("getHelpList") suspend fun getHelpList(@Body body: JsonObject): Response<HelpResponse>
    @POST("getPayList") suspend fun getPayList(@Body body: JsonObject): Response<PayHisResponse>
    @POST("getSetting") suspend fun getSetting(@Body body: JsonObject): Response<SettingResponse>
    @POST("payments") suspend fun payments(@Body body: JsonObject): Response<PaymentResponse>
    @POST("addOrder") suspend fun addOrder(@Body body: JsonObject): Response<DefualtResponse>
    @POST("checkCafe") suspend fun checkCafe(@Body body: JsonObject): Response<CheckPayResponse>
    @POST("requestConsumePurchases") suspend fun requestConsumePurchases(@Body body: JsonObject): Response<DefualtResponse>
    /**
     * orderList and orderListSts share OrdersListResponse and differ only in path.
     */
    @POST("orderList") suspend fun orderList(@Body body: JsonObject): Response<OrdersListResponse>
    @POST("orderListSts") suspend fun orderListSts(@Body body: JsonObject): Response<OrdersListResponse>
    @POST("requestUserOrdersCount") suspend fun requestUserOrdersCount(@Body body: JsonObject): Response<OrdersCountResponse>
    @POST("getTicketList") suspend fun getTicketList(@Body body: JsonObject): Response<TicketListResponse>
    @POST("addTicketList") suspend fun addTicketList(@Body body: JsonObject): Response<DefualtResponse>
    @POST("getTicketListMsg") suspend fun getTicketListMsg(@Body body: JsonObject): Response<MsgTicketResponse>
    @POST("addMsgTicketList") suspend fun addMsgTicketList(@Body body: JsonObject): Response<DefualtResponse>
    @Multipart @POST("addMsgTicketList")
    suspend fun addMsgTicketList(@Part("json") body: RequestBody, @Part file: MultipartBody.Part): Response<DefualtResponse>
}
