package app.core2

import com.ecwid.android.retrofit.EmptyBodyException
import com.ecwid.android.retrofit.RetrofitError
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import retrofit2.Call
import app.logging.BodyLogger
import di.KoinExtensions

object CallExecutor {
    /**
     * Calls are executed on the IO dispatcher.
     */
    private val dispatcher = Dispatchers.IO

    /**
     * Executes and propagates errors if any
     */
    @Throws(RetrofitError::class, IOException::class)
    @Deprecated(
        message = "Consider using suspendable function `executeCall`",
        replaceWith = ReplaceWith("executeCall(call)")
    )
    fun <T : Any> executeChecked(call: Call<T>): T {
        val request = call.request()
        // Blocks the calling thread; executeCall moves this onto the IO dispatcher.
        val response = with(call) { execute() }
        // Any status outside 200..299 throws RetrofitError with the request and response; no body
        // is read.
        if (!response.raw().isSuccessful) {
            throw RetrofitError(request, response)
        }
        // The PageStore that the Koin root scope holds (BodyLogger) processes every successful body before it is
        // returned.
        with(KoinExtensions.rootScope(GlobalContext).get<BodyLogger>(BodyLogger::class, null, null)) {
            // A successful response without a body throws instead of returning null.
            val data = response.body() ?: throw EmptyBodyException()
            process(data)
            return data
        }
    }

    /**
     * Executes the call returned by [request] with [executeChecked];
     * a thrown [RetrofitError] is rethrown as an [IOException].
     */
    @Throws(RetrofitError::class, IOException::class)
    @Deprecated(
        message = "Consider using suspendable function `executeNetworkCall`",
        replaceWith = ReplaceWith("executeNetworkCall(request)")
    )
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> executeLazily(request: () -> Call<out T>?): T {
        return try {
            // Only RetrofitError is converted to IOException; other exceptions pass through
            // unchanged.
            executeChecked(request() as Call<Any>) as T
        } catch (error: RetrofitError) {
            throw IOException(error)
        }
    }

    /** Blocking form of [executeLazily], as the callers name it. */
    @Throws(RetrofitError::class, IOException::class)
    @JvmStatic
    fun <T> execute(request: () -> Call<out T>?): T = executeLazily(request)

    /** The same for a request typed as any value: it must hand back the Call to execute. */
    @Throws(RetrofitError::class, IOException::class)
    @JvmStatic
    @JvmName("executeAny")
    fun execute(request: () -> Any?): Any? = executeLazily { request() as Call<*> }

    @Throws(RetrofitError::class, IOException::class)
    suspend fun <T : Any> executeCall(call: Call<T>): T {
        val request = call.request()
        // Only the blocking execute runs on IO; the status check and PageStore processing stay on
        // the caller's context.
        val response = withContext(dispatcher) {
            with(call) { execute() }
        }
        if (!response.raw().isSuccessful) {
            throw RetrofitError(request, response)
        }
        return with(KoinExtensions.rootScope(GlobalContext).get<BodyLogger>(BodyLogger::class, null, null)) {
            val data = response.body() ?: throw EmptyBodyException()
            process(data)
            data
        }
    }

    /**
     * Receives the call and executes it
     *
     * Allows to execute and catch errors at the same time.
     * Thrown [RetrofitError] is rethrown as an [IOException].
     */
    @Throws(IOException::class)
    suspend inline fun <reified T : Any> executeNetworkCall(request: () -> Call<T>): T {
        val call = request()
        return executeCatching { call }
    }

    /**
     * Receives the call and executes it; [executeNetworkCall] hands on to it. Takes requests that are objects as well as lambdas.
     * Thrown [RetrofitError] is rethrown as an [IOException].
     */
    @Throws(IOException::class)
    suspend fun <T : Any> executeCatching(request: () -> Call<T>): T = try {
        executeCall(request())
    } catch (error: RetrofitError) {
        throw IOException(error)
    }

    /** The same for a request typed as any value: it must hand back the Call to execute. */
    @Throws(IOException::class)
    @JvmName("executeCatchingAny")
    @Suppress("UNCHECKED_CAST")
    suspend fun executeCatching(request: () -> Any?): Any = executeCatching { request() as Call<Any> }

    /**
     * Executes the call returned by [call], or returns null if [call] returns null.
     * Thrown [RetrofitError] is rethrown as an [IOException].
     */
    @Throws(IOException::class)
    suspend inline fun <reified T : Any> executeOptionalCall(
        crossinline call: () -> Call<T>?
    ): T? = try {
        // A null call skips the network and PageStore entirely and yields null.
        call()?.let { executeCall(it) }
    } catch (error: RetrofitError) {
        throw IOException(error)
    }
}
