/*
 * OkHttp interceptor that lets each request proceed unchanged and adds a one-year Cache-Control
 * header to the response it gets back.
 */
package app.core2;

import java.io.IOException;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class CacheControlInterceptor2 implements Interceptor {
    public static final CacheControlInterceptor2 INSTANCE = new CacheControlInterceptor2();

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response.Builder newBuilder = chain.proceed(chain.request()).newBuilder();
        // 365 days in seconds gives "max-age=31536000"; addHeader appends, so a Cache-Control
        // header the server already sent stays alongside this one.
        return newBuilder.addHeader("Cache-Control", "max-age=" + TimeUnit.DAYS.toSeconds(365)).build();
    }
}
