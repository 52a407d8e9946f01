package errors

import com.ecwid.android.data.common.network.ErrorResponse
import com.ecwid.android.retrofit.RetrofitError
import com.google.gson.Gson

/** Reads the error code and message that the server sends in a failed response's body. */
object ErrorParser {

    /** Null when the body is missing or is no error response. */
    fun parse(error: RetrofitError): ErrorResponse? = try {
        error.response.errorBody()?.string()?.let { Gson().fromJson(it, ErrorResponse::class.java) }
    } catch (e: Exception) {
        null
    }
}
