package app.core2;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function1;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import app.auth3.AppModule;
import featureflags.FeatureFlags;
import app.di10.NetworkModule;

public final class OkHttpCacheConfigurer {
    /**
     * 1048576 = 1024 × 1024 bytes.
     */
    private static final long MAX_CACHE_SIZE = 1048576L; // 1MB

    /**
     * Configures the cache for an OkHttpClient.Builder if the cache feature flag is enabled.
     *
     * @param builder The OkHttpClient.Builder to configure.
     * @param tag     The name of the cache directory.
     * @param config  Optional configuration callback to apply after caching setup.
     */
    public static final void configureCache(OkHttpClient.Builder builder, String tag, Function1 config) {
        AppModule module = NetworkModule.INSTANCE;
        FeatureFlags flags = module.getRepository();
        // With the flag off, neither the cache nor config is applied, and the builder is left
        // unchanged.
        if (flags.isPaymentsLazy.getValue()) {
            Context application = module.getApplication();
            Context context = application.getApplicationContext();
            File cacheRoot = new File(context.getCacheDir(), "okhttp_client_cache");
            // Each tag gets its own subdirectory, so tags should differ per client: two Cache
            // instances must not share one directory.
            File directory = new File(cacheRoot, tag);
            Cache cache = new Cache(directory, MAX_CACHE_SIZE);
            builder.cache(cache);
            // Runs only after the cache has been set, so config may override it.
            if (config != null) {
                config.invoke(builder);
            }
        }
    }
}
