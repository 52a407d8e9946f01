/*
 * Wraps the platform MeasurementManager's callback-based calls in suspend functions. Each wrapped
 * call suspends the coroutine and hands the platform two things: an executor that runs callbacks
 * immediately, and a ContinuationOutcomeAdapter built on the continuation. The coroutine resumes
 * when the platform reports its outcome. The manager is looked up once per instance and shared by
 * every call. The process-request and web registration calls run a prepare step inside the
 * suspension before throwing.
 */
package app.ads.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.outcome.ContinuationOutcomeAdapter
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Exposes [MeasurementManager] calls as suspend functions.
 *
 * Implemented by [MeasurementManagerApi].
 */
abstract class MeasurementApi {

    /**
     * Lint's API-level and class-verification checks are silenced, so nothing here guards the
     * calls by platform version; the caller decides when this class may be built.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerApi(context: Context) : MeasurementApi() {
        /**
         * This is a platform type. If the Context has no such service, the lookup gives null and
         * the first method call on it throws instead of this line.
         */
        val measurementManager =
            context.getSystemService(MeasurementManager::class.java)

        // The request is never handed to the platform; this call always fails.
        suspend fun processRequest(request: MeasurementRequest) {
            // The throw inside the block surfaces to the caller as an exception from this suspend
            // call.
            suspendCancellableCoroutine<Unit> {
                ProcessRequestSupport.prepare()
                throw NullPointerException()
            }
        }

        /**
         * The executor runs each callback on whatever thread the platform delivers it, so the
         * coroutine resumes there. The Int is whatever the adapter resumes with.
         */
        suspend fun getMeasurementStatus(): Int = suspendCancellableCoroutine { continuation ->
            measurementManager.getMeasurementApiStatus(
                { it.run() },
                ContinuationOutcomeAdapter(continuation),
            )
        }

        /**
         * The result is suspended as Any and then discarded, so callers see only completion or an
         * exception; inputEvent may be null.
         */
        suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerSource(
                    uri,
                    inputEvent,
                    { it.run() },
                    ContinuationOutcomeAdapter(continuation),
                )
            }
        }

        /**
         * Same pattern as registerSource, without an input event.
         */
        suspend fun registerTrigger(uri: Uri) {
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerTrigger(
                    uri,
                    { it.run() },
                    ContinuationOutcomeAdapter(continuation),
                )
            }
        }

        // The request is never handed to the platform; this call always fails.
        suspend fun registerWebSource(request: WebSourceRegistration) {
            suspendCancellableCoroutine<Unit> {
                WebSourceSupport.prepare()
                throw NullPointerException()
            }
        }

        // The request is never handed to the platform; this call always fails.
        suspend fun registerWebTrigger(request: WebTriggerRegistration) {
            suspendCancellableCoroutine<Unit> {
                WebTriggerSupport.prepare()
                throw NullPointerException()
            }
        }
    }
}
