package app.core2;

import java.io.IOException;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Marks every response cacheable for 365 days.
 */
public final class CacheControlInterceptor2 implements Interceptor {
    public static final CacheControlInterceptor2 INSTANCE = new CacheControlInterceptor2();

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response.Builder newBuilder = chain.proceed(chain.request()).newBuilder();
        Duration.Companion companion = Duration.Companion;
        // 365 × 86400 gives max-age=31536000. addHeader appends, so any existing Cache-Control
        // stays.
        return newBuilder.addHeader("Cache-Control", "max-age=" + Duration.getInWholeSeconds_impl(DurationKt.toDuration(365, DurationUnit.DAYS))).build();
    }
}
