/*
 * A plain stand-in for the survey service (its user API and its eligibility API), which can't be had here: an OkHttp
 * interceptor that QuatevanNetworkService's clients hold, so that none of their calls leaves this machine. It answers
 * them from memory as the service does: client tokens, end users kept by e-mail with their properties, their survey
 * responses and declines, and eligibility (a user who has answered or declined is not asked again).
 */
package quatevan

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

object SurveyServiceStandIn : Interceptor {

    class EndUser(val id: String, val email: String, val createdAt: Date) {
        val properties = LinkedHashMap<String, String>()
        val responses = ArrayList<Pair<Int, String>>()
        var declined = false
    }

    /** The end users by id. */
    val users = LinkedHashMap<String, EndUser>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body as? FormBody
        val form = (0 until (body?.size ?: 0)).associate { body!!.name(it) to body.value(it) }
        val (code, json) = synchronized(this) { answer(request.method, request.url.pathSegments, form) }
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message(if (code < 300) "OK" else "Not Found")
            .body(json.toString().toResponseBody("application/json".toMediaType())).build()
    }

    private fun answer(method: String, path: List<String>, form: Map<String, String>): Pair<Int, JsonObject> {
        val user = path.getOrNull(2)?.let { key -> users[key] ?: users.values.firstOrNull { it.email == key } }
        return when {
            method == "POST" && path == listOf("oauth", "token") -> 200 to JsonObject().apply {
                addProperty("access_token", UUID.randomUUID().toString())
                addProperty("token_type", "bearer")
                addProperty("expires_in", 7200)
                addProperty("scope", "public")
            }
            method == "POST" && path == listOf("eligible.json") -> 200 to JsonObject().apply {
                val asked = users.values.firstOrNull { it.email == form["email"] }
                addProperty("eligible", asked == null || !asked.declined && asked.responses.isEmpty())
            }
            method == "POST" && path == listOf("v1", "end_users") -> {
                val created = EndUser(UUID.randomUUID().toString(), form.getValue("email"), Date())
                users[created.id] = created
                update(created, form)
            }
            user == null -> 404 to JsonObject().apply { addProperty("error", "not_found") }
            path.size == 3 && method == "GET" -> 200 to json(user)
            path.size == 3 && method == "PUT" -> update(user, form)
            path.getOrNull(3) == "responses" && method == "POST" -> {
                user.responses += form.getValue("score").toInt() to form["text"].orEmpty()
                201 to JsonObject()
            }
            path.getOrNull(3) == "declines" && method == "POST" -> {
                user.declined = true
                201 to JsonObject()
            }
            else -> 404 to JsonObject().apply { addProperty("error", "not_found") }
        }
    }

    private fun update(user: EndUser, form: Map<String, String>): Pair<Int, JsonObject> {
        form.filterKeys { it.startsWith("properties[") }.forEach { (key, value) -> user.properties[key.removeSurrounding("properties[", "]")] = value }
        return 200 to json(user)
    }

    private fun json(user: EndUser) = JsonObject().apply {
        addProperty("id", user.id)
        addProperty("email", user.email)
        addProperty("created_at", SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).format(user.createdAt))
        add("settings", JsonObject().apply {
            addProperty("surveys_disabled_by_end_user", user.declined)
            addProperty("web_nps", false)
            addProperty("mobile_nps", true)
        })
    }
}
