/*
 * Typed accessors for the per-key storage endpoint. Each getter is a GET to
 * /api/v3/{storeId}/storage/{key} and differs only in the response class it is deserialised into.
 * Each putter is a POST to the same URL and differs only in body type. The key alone does not pick
 * a type, so callers choose the getter that matches the value stored under that key.
 */
package com.ecwid.android.data.appstorage.api.network

import com.ecwid.android.data.appstorage.api.network.objects.AppStorageBooleanResponse
import com.ecwid.android.data.appstorage.api.network.objects.AppStorageLongResponse
import com.ecwid.android.data.appstorage.api.network.objects.AppStorageStringResponse
import com.ecwid.android.data.appstorage.api.network.objects.StoreSetupNetworkParams
import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.Path
import retrofit.http.Query
import retrofit.mime.TypedString

interface AppStorageRestApi {

    @GET("/api/v3/{storeId}/storage/{key}")
    fun getString(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Path("key") key: String
    ): AppStorageStringResponse

    /**
     * A TypedString body is sent as its raw string instead of going through the converter.
     */
    @POST("/api/v3/{storeId}/storage/{key}")
    fun putString(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Path("key") key: String,
        @Body value: TypedString
    ): Any

    @GET("/api/v3/{storeId}/storage/{key}")
    fun getBoolean(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Path("key") key: String
    ): AppStorageBooleanResponse

    /**
     * Boolean and Long bodies, unlike TypedString, are serialised by the configured converter.
     */
    @POST("/api/v3/{storeId}/storage/{key}")
    fun putBoolean(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Path("key") key: String,
        @Body value: Boolean
    ): Any

    @GET("/api/v3/{storeId}/storage/{key}")
    fun getLong(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Path("key") key: String
    ): AppStorageLongResponse

    @POST("/api/v3/{storeId}/storage/{key}")
    fun putLong(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Path("key") key: String,
        @Body value: Long
    ): Any

    /**
     * Posts a structured StoreSetupNetworkParams under a key the caller chooses. No getter here
     * returns this type.
     */
    @POST("/api/v3/{storeId}/storage/{key}")
    fun putStoreSetup(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Path("key") key: String,
        @Body value: StoreSetupNetworkParams
    ): Any
}
