package quatevan

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each response of the survey service's user API, one line a call, with the email address in its
 * URL redacted ([EmailRedaction]).
 */
class QuatevanNetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        EmailRedaction.sanitizer.logResponse(request, response)
        return response
    }
}
