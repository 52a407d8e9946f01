/*
 * Creates the report API client from the Retrofit instance shared through RetrofitHolder.
 */
package app.api2;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

import app.core2.RetrofitHolder;

public final class ApiServiceFactory {

    /**
     * Each call asks the shared Retrofit instance for a new ReportApi implementation.
     */
    @NotNull
    public static final ReportApi createApiService(ApiServiceFactory factory) {

        RetrofitHolder.INSTANCE.getClass();

        Retrofit retrofit = RetrofitHolder.retrofit;
        return (retrofit == null ? null : retrofit).create(ReportApi.class);
    }

    /** The report API, built afresh from the shared Retrofit instance. */
    @NotNull
    public final ReportApi getReportApi() {
        return createApiService(this);
    }
}
