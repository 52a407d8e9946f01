package com.ecwid.android.testing

import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicInteger
import storeserver.StoreServer

/**
 * A store on the store server replacement (stubs/server), made through its own store creation call, and the REST calls
 * a test makes as that store: paths relative to api/v3/{storeId}/, e.g. `get("products?keyword=shirt")`. Each call
 * returns the answer's text and throws on an answer other than 2xx.
 */
class TestStore(val storeId: Long, val token: String, val email: String, val password: String) {

    fun get(path: String): String = call("GET", "api/v3/$storeId/$path", null, token)

    fun post(path: String, json: String): String = call("POST", "api/v3/$storeId/$path", json, token)

    fun put(path: String, json: String): String = call("PUT", "api/v3/$storeId/$path", json, token)

    fun delete(path: String): String = call("DELETE", "api/v3/$storeId/$path", null, token)

    /** A one-time OAuth code for this store, as the sign-in page gives it; api/oauth/token exchanges it for the token. */
    fun oauthCode(): String {
        val form = "email=${URLEncoder.encode(email, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}"
        val answer = call("POST", "api/oauth/authorize", form, null, "application/x-www-form-urlencoded")
        return JsonParser.parseString(answer).asJsonObject["code"].asString
    }

    companion object {
        private val count = AtomicInteger()

        /** The replacement's address, as the app's api_endpoint setting names it; the server is started if needed. */
        fun baseUrl(): String = "http://127.0.0.1:${StoreServer.start()}/"

        fun create(
            email: String = "owner${count.incrementAndGet()}-${System.nanoTime()}@example.com",
            password: String = "secret-1",
            name: String = "Test store",
        ): TestStore {
            val body = """{"merchant":{"email":${quote(email)},"password":${quote(password)},"name":${quote(name)}}}"""
            val answer = JsonParser.parseString(call("POST", "api/v3/stores?returnApiToken=true", body, null)).asJsonObject
            return TestStore(answer["id"].asLong, answer["token"].asString, email, password)
        }

        private fun quote(text: String): String = com.google.gson.JsonPrimitive(text).toString()

        private fun call(method: String, path: String, body: String?, token: String?, type: String = "application/json"): String {
            val connection = URI.create(baseUrl() + path).toURL().openConnection() as HttpURLConnection
            connection.requestMethod = method
            token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "$type;charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val text = stream?.use { String(it.readBytes()) } ?: ""
            check(code in 200..299) { "$method $path answered $code: $text" }
            return text
        }
    }
}
