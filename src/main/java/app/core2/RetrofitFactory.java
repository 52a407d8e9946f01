package app.core2;

import adapters.ConfigFactory;

import conversion.ConversionConfig;

import app.network.HttpClientFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds Retrofit from the given string, client and conversion config.
 */
public final class RetrofitFactory {
    public final HttpClientFactory config;

    public RetrofitFactory(HttpClientFactory config) {
        this.config = config;
    }

    public static Retrofit createRetrofit(String str, OkHttpClient okHttpClient, ConversionConfig factory) {

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(str);
        builder.client(okHttpClient);
        // The conversion config is wrapped in ConfigFactory before it is registered.
        builder.addConverterFactory(new ConfigFactory(factory));
        return builder.build();
    }
}
