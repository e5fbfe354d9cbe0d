/*
 * Wraps a remote ApiService and a local UserDao so that callers get each server call back as an
 * ApiResult. Nearly every method sends a JsonObject, unwraps the response's body() with !!, and
 * returns ApiResult.Success. Any Exception, including the NullPointerException from a missing
 * body, becomes ApiResult.Loading rather than an error value. Some methods build their own body
 * with a fixed package property, one sends a multipart message with an optional file, one discards
 * its result, and two manage the stored user session. Calls do not depend on each other, and the
 * only shared state is the two constructor dependencies.
 */
package data.repository

import app.userdb.UserDao

import com.google.gson.Gson
import com.google.gson.JsonObject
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

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import app.entities.User

import network.ApiResult
import network.ApiService

import java.io.File
import java.io.StringWriter

/**
 * Holds no state of its own: api serves every network method, and dao is used only by the session
 * methods but is public, so callers can also reach it directly.
 */
class Repository(
    private val api: ApiService,
    val dao: UserDao
) {

    /**
     * The return type is inferred from both branches, so callers must check which ApiResult
     * subtype they received before reading any data.
     */
    suspend fun login(body: JsonObject) =
        try {
            // The !! throws when the response carries no body, and the catch below turns that into
            // Loading, the same outcome as a thrown network error.
            ApiResult.Success(api.loginPassword(body).body()!!)
        } catch (e: Exception) {
            // A failure is reported as Loading, not as a distinct error, so a caller cannot tell a
            // failed request from one still in progress.
            ApiResult.Loading()
        }

    suspend fun signup(body: JsonObject) =
        try {
            ApiResult.Success(api.signup(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }



    suspend fun home(body: JsonObject)=
        try {
            ApiResult.Success(api.home(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }

    suspend fun otpVerfy(body: JsonObject)=
        try {
            ApiResult.Success(api.loginOtpVerify(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }


    suspend fun orderListSts(body: JsonObject)=
        try {
            ApiResult.Success(api.orderListSts(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }

    suspend fun userOrdersCount(body: JsonObject)=
        try {
            ApiResult.Success(api.requestUserOrdersCount(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }


    /*insert user Session*/
    suspend fun saveSession(session: User) {
        // Copies only id, userphone, session and inventory into a new User before inserting it, so
        // any other state on the passed object is not stored. What happens on a duplicate id is
        // decided by the DAO.
        dao.insertUser(User(session.id,session.userphone,session.session,session.inventory))
    }


    /*delete the stored user*/
    suspend fun clearSession() = dao.deleteAllUsers()


    suspend fun orderList(body: JsonObject)=
        try {
            ApiResult.Success(api.orderList(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }


    suspend fun discount(body: JsonObject)=
        try {
            ApiResult.Success(api.discount(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }


    suspend fun addOrder(body: JsonObject)=
        try {
            ApiResult.Success(api.addOrder(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }

    suspend fun check(body: JsonObject) =
        try {
            ApiResult.Success(api.check(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }

    suspend fun addTicketList(body: JsonObject)=
        try {
            ApiResult.Success(api.addTicketList(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }

    suspend fun getTicketList(body: JsonObject)=
        try {
            ApiResult.Success(api.getTicketList(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }

    /**
     * Despite the method name, this forwards to the checkCafe endpoint.
     */
    suspend fun checkPay(body: JsonObject)=
        try {
            ApiResult.Success(api.checkCafe(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }

    suspend fun getTicketListMessages(body: JsonObject)=
        try {
            ApiResult.Success(api.getTicketListMsg(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }

    /**
     * Sends a ticket message as a multipart request when a file is given, otherwise as a plain
     * JSON body. A null file goes straight to the JSON call.
     */
    suspend fun addTicketListMessages(body: JsonObject,file: File?)=
        try {
            // Serialises the JsonObject to text so it can travel as its own request part labelled
            // application/json with UTF-8.
            val gson = Gson()
            val stringWriter = StringWriter()

            gson.toJson(body, gson.newJsonWriter(stringWriter))
            val json = stringWriter.toString()
            val bodyPart = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())


            // The file's name is used both as the form field name and as the filename.
            // asRequestBody is called without a media type, so the part is sent with none.
            val filePart = file?.let {
                MultipartBody.Part.createFormData(
                    it.name, it.name,
                    it.asRequestBody())
            }

            // The multipart call is made only when a file part exists. Its body can still be null,
            // which triggers the fallback below.
            val response = if (filePart != null) {
                api.addMsgTicketList(bodyPart,filePart).body()
            } else {
                null
            }

            // without a file, or when the upload returns no body, the plain JSON request is sent
            ApiResult.Success(response ?: api.addMsgTicketList(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }

    /**
     * Takes no arguments and builds the request itself, sending only the package name.
     */
    suspend fun getHelpList()=
        try {
            val body = JsonObject()
            body.addProperty("package","com.cylanex.store")
            ApiResult.Success(api.getHelpList(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }

    /**
     * Like getHelpList, the body holds only the package name.
     */
    suspend fun getSetting()=
        try {
            val body = JsonObject()
            body.addProperty("package","com.cylanex.store")
            ApiResult.Success(api.getSetting(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }

    suspend fun getService(body: JsonObject)=
        try {
            ApiResult.Success(api.service(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }


    suspend fun getPayList(body: JsonObject)=
        try {
            ApiResult.Success(api.getPayList(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }

    /**
     * Builds the same package-only body as getHelpList and getSetting, this time for checkMsg.
     */
    suspend fun checkMessages()=
        try {
            val body = JsonObject()
            body.addProperty("package","com.cylanex.store")
            ApiResult.Success(api.checkMsg(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }


    suspend fun update()=
        try {
            val body = JsonObject()
            body.addProperty("package","com.cylanex.store")
            // The version is a literal, so this request reports the same version whatever build is
            // installed.
            body.addProperty("version","3.2.6")
            ApiResult.Success(api.checkUpdate(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }

    suspend fun mobileCheck(body: JsonObject)=
        try {
            ApiResult.Success(api.mobileCheck(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }

    suspend fun otpPass(body: JsonObject)=
        try {
            ApiResult.Success(api.otpPass(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }


    suspend fun otpVerifyPass(body: JsonObject)=
        try {

            ApiResult.Success(api.otpVerifyPass(body).body()!!)
        } catch (e: Exception) {
            ApiResult.Loading()
        }

    /**
     * Maps onto the changePasswordByToken endpoint; the caller's body is passed through unchanged.
     */
    suspend fun setPasswordByJwt(body: JsonObject)=
        try {
            ApiResult.Success(api.changePasswordByToken(body).body()!!)

        } catch (e: Exception) {
            ApiResult.Loading()
        }

    suspend fun changePassword(body: JsonObject)=
        try {
            ApiResult.Success(api.changePassword(body).body()!!)

        } catch (e: Exception) {
            ApiResult.Loading()
        }


    /**
     * Unlike the other calls, this returns Unit and ignores the response. Every Exception is
     * swallowed, so the caller gets no signal of success or failure.
     */
    suspend fun requestConsumePurchases(body: JsonObject) {
        try {
            api.requestConsumePurchases(body)

        } catch (e: Exception) {

        }
    }

    /**
     * Follows the same Success/Loading pattern; a payment response with no body is reported as
     * Loading.
     */
    suspend fun payments(body: JsonObject)=
        try {
            ApiResult.Success(api.payments(body).body()!!)

        } catch (e: Exception) {
            ApiResult.Loading()
        }


    /**
     * Sends the caller's body to the loginOtp endpoint. Verification of the code is a separate
     * call, otpVerfy.
     */
    suspend fun loginOtp(body: JsonObject) =
        try {
            ApiResult.Success(api.loginOtp(body).body()!!)

        } catch (e: Exception) {
            ApiResult.Loading()
        }
    /**
     * Despite the name, this calls the homeBody endpoint rather than home.
     */
    suspend fun userHomeOthers(body: JsonObject) =
        try {
            ApiResult.Success(api.homeBody(body).body()!!)

        } catch (e: Exception) {
            ApiResult.Loading()
        }


}
