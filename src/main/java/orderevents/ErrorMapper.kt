package orderevents

import app.lookup.ErrorCode
import app.onboarding.LoginError
import com.ecwid.android.EcwidApplication
import com.ecwid.android.data.common.network.ErrorResponse
import com.ecwid.android.retrofit.RetrofitError
import com.google.gson.Gson
import java.io.IOException
import strings.StringResources

/**
 * Turns failures into what the user is shown: a message for the order events that carry one, and an error code
 * (the server's error body, or no connection) for sign-in and store creation.
 */
object ErrorMapper {

    @JvmStatic
    fun map(event: PagingFailureEvent): String = message(event.throwable)

    @JvmStatic
    fun map(event: PagingErrorEvent): String = message(event.throwable)

    @JvmStatic
    fun map(event: OrderErrorEvent): String = message(event.throwable)

    /** An error event with no throwable of its own: the generic message. */
    @JvmStatic
    fun map(event: Any?): String = message(event as? Throwable)

    @JvmStatic
    fun messageFor(event: Any?): String = map(event)

    /** No connection gives the network message; any other failure, that changes could not be saved. */
    @JvmStatic
    fun message(throwable: Throwable?): String {
        val text = if (retrofitError(throwable) == null && throwable is IOException) {
            StringResources.error_network_absent
        } else {
            StringResources.error_order_couldnt_save_changes
        }
        return EcwidApplication.instance.getString(text)
    }

    /**
     * The error code that the server's error body names; no connection when the call never reached the server.
     * With [googleSignIn], an error that names no code is a Google sign-in error.
     */
    @JvmStatic
    fun map(exception: Exception, googleSignIn: Boolean): LoginError {
        val error = retrofitError(exception)
        val code = when {
            error != null -> errorCode(error)
            // Sign-in and store creation go through Retrofit 1, whose error gives the body through its converter.
            exception is retrofit.RetrofitError -> runCatching { exception.getBodyAs(ErrorResponse::class.java) as ErrorResponse? }.getOrNull()?.errorCode
            exception is IOException -> ErrorCode.NO_INTERNET_CONNECTION
            else -> null
        } ?: if (googleSignIn) ErrorCode.GOOGLE_SIGN_IN_ERROR else ErrorCode.UNDEFINED
        return LoginError(code, exception)
    }

    /** The RetrofitError behind [throwable]; CallExecutor wraps it in an IOException. */
    private fun retrofitError(throwable: Throwable?): RetrofitError? = when (throwable) {
        null -> null
        is RetrofitError -> throwable
        else -> throwable.cause?.takeIf { it !== throwable }?.let { retrofitError(it) }
    }

    private fun errorCode(error: RetrofitError): ErrorCode? = try {
        error.response.errorBody()?.string()?.let { Gson().fromJson(it, ErrorResponse::class.java)?.errorCode }
    } catch (e: Exception) {
        null
    }
}
