/*
 * Creates the reviews API from the shared Retrofit instance; each getApi call asks Retrofit for a
 * new proxy.
 */
package app.reviews.storage;

import app.core2.RetrofitHolder;

public final class ApiServiceFactory
{
    public static final ReviewsApi createApiService(ApiServiceFactory apiServiceFactory)
    {
        return RetrofitHolder.retrofit.create(ReviewsApi.class);
    }

    public final ReviewsApi getApi()
    {
        return createApiService(this);
    }
}
