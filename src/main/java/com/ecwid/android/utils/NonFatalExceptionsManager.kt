/*
 * Reports non-fatal exceptions to Crashlytics after filtering out expected failures.
 * recordNonFatal walks the cause chain, skips network, TLS and certificate errors, Realm migration
 * errors and ignored HTTP statuses, then logs the error. If a Retrofit error is present, the
 * report is wrapped in DetailedRetrofitErrorException so that it carries the request URL and the
 * response body.
 */
package com.ecwid.android.utils

import android.net.Uri
import android.util.Log
import com.ecwid.android.retrofit.RetrofitError
import app.di10.UtilsFeature
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.reflect.KClass
import app.logging.Loggers

object NonFatalExceptionsManager {

    /**
     * HTTP statuses that are never reported.
     */
    val ignoredHttpCodes = setOf(402, 404)

    val logger = Loggers.forTag("NonFatal")

    /**
     * Returns the outermost RetrofitError in the cause chain, or null when none exists.
     */
    fun findRetrofitError(e: Throwable): RetrofitError? {
        return if (e is RetrofitError) {
            e
        } else {
            e.cause?.let { findRetrofitError(it) }
        }
    }

    /** Checks whether [e] or one of its causes is Realm's migration-needed exception. */
    fun isRealmMigrationError(e: Throwable?): Boolean {
        return e != null && (
            e.javaClass.simpleName == "RealmMigrationNeededException" ||
                isRealmMigrationError(e.cause)
            )
    }

    /**
     * Matches the exact class only; ConnectException extends SocketException yet is listed on its
     * own, since a SocketException check would not catch it.
     */
    fun hasCauseOfType(e: Throwable?, type: KClass<*>): Boolean {
        return e != null && (
            e::class == type ||
                hasCauseOfType(e.cause, type)
            )
    }

    /** Records [e] as a non-fatal crash unless it is a network, certificate, Realm migration or ignored HTTP error. */
    @JvmStatic
    fun recordNonFatal(e: Throwable) {
        if (hasCauseOfType(e, UnknownHostException::class) ||
            hasCauseOfType(e, SocketTimeoutException::class) ||
            hasCauseOfType(e, SocketException::class) ||
            hasCauseOfType(e, ConnectException::class) ||
            hasCauseOfType(e, SSLPeerUnverifiedException::class) ||
            hasCauseOfType(e, SSLHandshakeException::class) ||
            hasCauseOfType(e, CertPathValidatorException::class) ||
            hasCauseOfType(e, CertificateException::class) ||
            isRealmMigrationError(e)
        ) {
            return
        }
        val code = findRetrofitError(e)?.statusCode
        // For errors with no Retrofit cause, code is null, and null in the set is false, so they
        // go on to be reported.
        if (code in ignoredHttpCodes) {
            return
        }

        logger.error("Non fatal error recorded.", e)

        // Wrapping gives the report a message with the URL and body; otherwise the original
        // throwable is sent unchanged.
        val nonFatal: Throwable? = findRetrofitError(e)
            ?.let { DetailedRetrofitErrorException(it) }
            ?: e

        val component = UtilsFeature.INSTANCE
        component.checkInitialized()
        // A null config throws here, after the error has already been logged.
        val tracker = component.config!!
        val crashReporter = CrashReporter.getInstance()
        if (nonFatal == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", null)
        } else {
            crashReporter.recordException(nonFatal)
        }
    }

    /** The same as [recordNonFatal], under the name several screens report with. */
    @JvmStatic
    fun report(e: Throwable) = recordNonFatal(e)

    /**
     * Exception whose cause is the Retrofit error and whose message describes the failed request.
     */
    class DetailedRetrofitErrorException(val error: RetrofitError) : RuntimeException() {

        val rootError = error

        override val cause: Throwable?
            get() = rootError

        // Lazy so that the error body, which bytes() consumes, is read at most once, and only when
        // the message is requested.
        val messageLazy = lazy {
            val requestUrl = error.request.url.toString()
            // The query is stripped, so a request to /orders?limit=10 is reported as /orders.
            val baseUrl = Uri.parse(requestUrl).buildUpon().clearQuery().build().toString()
            // A missing error body is reported as empty text.
            val textBody = String(error.response.errorBody()?.bytes() ?: ByteArray(0), Charsets.UTF_8)
            "${error.message}: $baseUrl returned $textBody"
        }

        override val message: String
            get() = messageLazy.value
    }
}
