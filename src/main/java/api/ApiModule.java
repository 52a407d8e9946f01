/*
 * Creates a ReportApi implementation from the shared Retrofit instance that RetrofitHolder keeps
 * in a static field.
 */
package api;

import retrofit2.Retrofit;

import app.core2.RetrofitHolder;

public final class ApiModule {
    public static final ReportApi provideApi(ApiModule apiModule) {
        Retrofit retrofit = RetrofitHolder.retrofit;
        return retrofit.create(ReportApi.class);
    }
}
