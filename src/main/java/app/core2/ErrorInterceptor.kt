/*
 * An OkHttp interceptor that handles every non-successful response by reading its whole error body
 * and sending the status code and text into a PublishSubject. The body is gunzipped first when
 * Content-Encoding is gzip. The subject belongs to an ErrorEvents instance, which exists only when
 * at least one error flag is configured. At construction it subscribes the subject, through
 * distinctUntilChanged with ResponseBodyExtractor, to ErrorResponseConsumer on the Android main
 * thread. The response is always returned as received.
 */
package app.core2

import app.auth3.SyncController
import app.di10.NetworkModule
import com.ecwid.android.intercommunication.AbstractApplication
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.context.GlobalContext
import di.KoinExtensions
import java.io.IOException
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream

class ErrorInterceptor(flags: ErrorFlags) : Interceptor {

    data class InterceptorRetrofitError(
        @JvmField val code: Int,
        @JvmField val body: String
    )

    inner class ErrorEvents(
        @JvmField val paymentRequired: Boolean,
        @JvmField val authFailed: Boolean,
        @JvmField val storeDeleted: Boolean
    ) {
        @JvmField
        val interceptor = this@ErrorInterceptor

        @JvmField
        val repository: SyncController = KoinExtensions.getKoin(GlobalContext)
            .get(SyncController::class, null, null)
        val errorSubject: PublishSubject<InterceptorRetrofitError> = PublishSubject.create()

        init {
            errorSubject
                .distinctUntilChanged(ResponseBodyExtractor.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ErrorResponseConsumer(this))
        }
    }

    @JvmField
    val app: AbstractApplication = NetworkModule.INSTANCE.application
    /**
     * Null when no flag is set; failed bodies are then still read, but nothing is emitted.
     */
    private val events = if (flags.flags.isEmpty()) null else with(ErrorEvents(
        flags.flags.contains(ErrorFlags.ErrorFlag.PAYMENT_REQUIRED),
        flags.flags.contains(ErrorFlags.ErrorFlag.AUTH_FAILED),
        flags.flags.contains(ErrorFlags.ErrorFlag.STORE_DELETED)
    )) { this }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val r = chain.proceed(chain.request())
        if (!r.isSuccessful) {
            val b = r.body
            var e: InterceptorRetrofitError? = null
            if (b != null) {
                // Buffers the whole body and reads from a clone, leaving the buffer in place so
                // the returned response body can still be read.
                val reader = b.source().apply { request(Long.MAX_VALUE) }.buffer
                val enc = r.headers["Content-Encoding"]
                val input = if (enc != null && enc == "gzip") {
                    InputStreamReader(GZIPInputStream(reader.clone().inputStream()))
                } else {
                    InputStreamReader(reader.clone().inputStream())
                }
                input.use {
                    e = InterceptorRetrofitError(r.code, input.readText())
                }
            }
            // PublishSubject.onNext must not be called concurrently, so emissions from parallel
            // requests are serialized on the subject.
            e?.let { events?.errorSubject?.let { s -> synchronized(s) { s.onNext(it) } } }
        }
        return r
    }
}
