/*
 * Pass-through interceptor that forwards each request unchanged; its companion holds request and
 * response counters and two named loggers.
 */
package app.core2

import app.logging.LoggerFactory
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Interceptor
import okhttp3.Response

class TrafficStatsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    companion object {
        private val reqCount = AtomicLong(0L)
        private val rsCount = AtomicLong(0L)
        // Each logger is created only on first access.
        private val dataUsageMetric = lazy { LoggerFactory.getLogger("DataUsage") }
        private val requestSizeMetric = lazy { LoggerFactory.getLogger("RequestSize") }
    }

}
