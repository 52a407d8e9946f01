/*
 * Acknowledges a subscription with the server and reports the outcome as a BillingError, or null
 * on success. The request runs through CallExecutor inside runCatching, so nothing thrown escapes.
 * An IOException caused by a RetrofitError has its error body parsed for a server-given error
 * type. Every other failure becomes NetworkFailure.
 */
package billing

import config.ApiConfig
import app.billing2.BillingError
import app.billing2.SubscriptionInfo
import app.core2.CallExecutor
import app.core2.RetrofitHolder
import com.ecwid.android.data.billing.acknowledgement.model.AcknowledgeBody
import com.ecwid.android.data.billing.acknowledgement.model.AcknowledgementError
import com.ecwid.android.retrofit.RetrofitError
import java.io.IOException
import java.io.InputStreamReader

class AcknowledgeRepository {

    /**
     * Never throws. Any failure becomes a BillingError, and a completed call returns null.
     */
    suspend fun acknowledge(subscriptionInfo: SubscriptionInfo): BillingError? {
        val body = AcknowledgeBody(subscriptionInfo)
        // exceptionOrNull is null when the call completes, so the let block and the null return
        // both hinge on it.
        return runCatching {
            CallExecutor.executeOptionalCall {
                RetrofitHolder.retrofit.create(AcknowledgeApi::class.java).acknowledge(body)
            }
        }.exceptionOrNull()?.let {
            if (it is IOException) {
                // The server may describe the failure in the error response body
                val errorType: BillingError? = runCatching {
                    // Only a RetrofitError cause carries a response whose error body can be read.
                    val exceptionCause = it.cause
                    val error = if (exceptionCause is RetrofitError) {
                        // Any failure here, including a missing or unparsable body, is caught by
                        // the inner runCatching and yields null.
                        InputStreamReader(exceptionCause.response.errorBody()?.byteStream()).use { reader ->
                            ApiConfig.gson.fromJson(AcknowledgementError::class.java, reader.readText())?.errorType
                        }
                    } else {
                        null
                    }
                    error
                }.getOrNull()
                // When no error type could be read, the IOException itself is wrapped as
                // NetworkFailure.
                errorType ?: BillingError.NetworkFailure(it)
            } else {
                BillingError.NetworkFailure(it)
            }
        }
    }

}
