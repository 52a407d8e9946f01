/*
 * OkHttp interceptor that rewrites caching headers. A 200 response gets a one-year max-age, and
 * any other status has its Cache-Control header removed.
 */
package app.core2;

import java.io.IOException;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class CacheControlInterceptor implements Interceptor {

    public static final CacheControlInterceptor INSTANCE = new CacheControlInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 200) {
            Response.Builder builder = response.newBuilder();
            // 365 days is 31536000 seconds, so the header reads max-age=31536000.
            long maxAgeSeconds = TimeUnit.DAYS.toSeconds(365);
            return builder.addHeader("Cache-Control", "max-age=" + maxAgeSeconds).build();
        }
        return response.newBuilder().removeHeader("Cache-Control").build();
    }
}
