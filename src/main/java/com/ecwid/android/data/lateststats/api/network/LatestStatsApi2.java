package com.ecwid.android.data.lateststats.api.network;

import retrofit2.Call;

import yn0.f_2;
import yn0.t_2;

interface LatestStatsApi2 {

    /**
     * Nothing is sent until the returned Call is executed or enqueued.
     */
    @f_2("api/v3/{storeId}/latest-stats")
    Call<LatestStatsResponse> fetchLatestStats(@t_2("reviewsUpdatesRequired") boolean reviewsUpdatesRequired);

}
