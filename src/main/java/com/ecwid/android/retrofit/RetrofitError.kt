/*
 * Pairs an OkHttp request with its Retrofit response as an unchecked exception; the status code
 * reads from the response as a method or a property, and the property getter's JVM name keeps it
 * from clashing with getStatusCode().
 */
package com.ecwid.android.retrofit

import okhttp3.Request
import retrofit2.Response
import text.StringConcat

class RetrofitError(val request: Request, val response: Response<*>) : RuntimeException(
    StringConcat.concat(response.code(), "HTTP ")
){
    fun getStatusCode() = response.code()

    /** The same status code, read as a property. */
    @get:JvmName("statusCodeProperty")
    val statusCode: Int
        get() = response.code()
}
