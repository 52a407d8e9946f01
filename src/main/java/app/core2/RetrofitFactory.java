/*
 * Holds an HttpClientFactory and offers a static builder that assembles Retrofit from a base URL,
 * an OkHttp client and a Gson instance used for JSON conversion.
 */
package app.core2;

import com.google.gson.Gson;

import app.network.HttpClientFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {
    public final HttpClientFactory config;

    public RetrofitFactory(HttpClientFactory config) {
        this.config = config;
    }

    public static Retrofit createRetrofit(String str, OkHttpClient okHttpClient, Gson factory) {

        Retrofit.Builder builder = new Retrofit.Builder();
        // baseUrl throws IllegalArgumentException when the string is not a valid HTTP URL or its
        // path does not end with '/'.
        builder.baseUrl(str);
        builder.client(okHttpClient);
        // The Gson instance is wrapped in a converter factory before it is registered.
        builder.addConverterFactory(GsonConverterFactory.create(factory));
        return builder.build();
    }
}
