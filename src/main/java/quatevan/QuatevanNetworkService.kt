/*
 * Talks to two HTTP hosts of a survey service: one for user records and responses, one for survey
 * eligibility. Each instance is bound to one SurveyMode, which picks the client credentials its
 * TokenManager uses to get access tokens through the user API. Each call builds a request object
 * around this service, hands it to CallExecutor.executeCatching and wraps the outcome with
 * runCatching. upsertUser chains the calls: it looks up the email, treats a 404 as a new user and
 * only then creates one. The two Retrofit clients and the token manager are built once at
 * construction and shared by every call.
 */
package quatevan

import api.ApiConfig
import app.analytics6.Logger2
import app.core2.CallExecutor
import app.secrets.EncryptedSecrets
import com.ecwid.android.retrofit.RetrofitError
import com.ecwid.android.satisfactionmeasure.quatevan.responses.EligibleResponse
import com.ecwid.android.satisfactionmeasure.quatevan.responses.UserResponse
import io.sentry.config.b_2
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import user.UserState
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

class QuatevanNetworkService(
    private val mode: SurveyMode
) {

    // region logger

    private val logger = Logger2("QuatevanNetworkService")

    // endregion

    // region retrofit

    internal val userApi: QuatevanApi = Retrofit.Builder().apply {
        client(
            OkHttpClient.Builder().apply {
                addInterceptor(
                    HttpLoggingInterceptor().apply {
                        // Level NONE makes this interceptor pass requests through without writing
                        // anything.
                        this.level = HttpLoggingInterceptor.Level.NONE
                    }
                )
                // Only the user client gets this network interceptor; the eligibility client below
                // is built without it.
                addNetworkInterceptor(QuatevanNetworkInterceptor())
                // The service itself can't be had here: its stand-in answers (stubs/quatevan).
                addInterceptor(SurveyServiceStandIn)
            }.build()
        )
        baseUrl("https://api.quatevan.com/")
        // Both clients parse with the same ApiConfig.json Gson instance, so responses from either
        // host follow the same settings.
        addConverterFactory(GsonConverterFactory.create(ApiConfig.json))
    }.build().create(QuatevanApi::class.java)

    /**
     * A separate Retrofit instance is needed because the eligibility endpoints live on another
     * base URL.
     */
    internal val surveyApi: EligibilityApi = Retrofit.Builder().apply {
        client(
            OkHttpClient.Builder().apply {
                addInterceptor(
                    HttpLoggingInterceptor().apply {
                        this.level = HttpLoggingInterceptor.Level.NONE
                    }
                )
                addInterceptor(SurveyServiceStandIn)
            }.build()
        )
        baseUrl("https://survey.quatevan.com/")
        addConverterFactory(GsonConverterFactory.create(ApiConfig.json))
    }.build().create(EligibilityApi::class.java)

    // endregion

    // region credentials and userRepository

    private val userRepository: TokenManager = when (mode) {
        // Property initializers run in declaration order, so userApi must stay declared above this
        // block or TokenManager would receive null. Each mode has its own client id and secret
        // pair, and both share userApi.
        SurveyMode.CSAT -> {
            TokenManager(
                credentials = ClientCredentials(
                    clientId = EncryptedSecrets.secretO,
                    clientSecret = EncryptedSecrets.secretP
                ),
                api = userApi
            )
        }

        SurveyMode.NPS -> {
            TokenManager(
                credentials = ClientCredentials(
                    clientId = EncryptedSecrets.secretQ,
                    clientSecret = EncryptedSecrets.secretR
                ),
                api = userApi
            )
        }
    }

    // endregion

    // region helper function

    fun toPropertiesMap(properties: Map<String, Any?>): LinkedHashMap<String, String> {
        // Wraps each key in the form field syntax, e.g. "plan" becomes "properties[plan]". The
        // linked map keeps the caller's key order; a form field can't carry a null value.
        return properties.filterValues { it != null }.entries.associateTo(linkedMapOf()) {
            "properties[${it.key}]" to it.value.toString()
        }
    }

    // endregion

    // region api

    suspend fun upsertUser(
        email: String,
        properties: Map<String, Any?>
    ): Result<UserState> {

        val findResult = findUserByEmail(email)

        // A failed lookup is passed on as is and an existing user is returned unchanged;
        // createUser runs only when the lookup maps to NewUser.
        val stateResult = when {
            // The fallback exception only satisfies the type, since exceptionOrNull is non-null
            // whenever isFailure is true.
            findResult.isFailure -> Result.failure(findResult.exceptionOrNull() ?: IllegalStateException("null"))

            else -> when (val state = findResult.getOrThrow()) {

                is UserState.NewUser -> createUser(email, properties)

                is UserState.ExistedUser -> Result.success(state)
            }
        }

        return stateResult
    }

    /**
     * Turns one specific failure into success: an IOException whose cause is a RetrofitError with
     * status 404 becomes NewUser. For example, a 404 for an unknown email yields success(NewUser),
     * while a 500, a 404 not wrapped that way, or any non-IO exception stays a failure carrying
     * the original exception.
     */
    internal suspend fun findUserByEmail(email: String): Result<UserState> {
        val existedUserResult = getUserByEmail(email)

        return existedUserResult.fold(
            onSuccess = {
                Result.success(it)
            },
            onFailure = {
                val httpError = it as? IOException

                if (httpError == null) {
                    Result.failure(it)
                } else {

                    val retrofitError = httpError.cause as? RetrofitError

                    if (retrofitError == null) {
                        Result.failure(it)
                    } else {
                        if (retrofitError.statusCode == 404) {
                            Result.success(UserState.NewUser)
                        } else {
                            Result.failure(it)
                        }
                    }
                }
            }
        )
    }

    internal suspend fun createUser(
        email: String,
        properties: Map<String, Any?>
    ): Result<UserState.ExistedUser> {

        return runCatching {
            logger.log("createUser mode=$mode email=${b_2.a(email)}", fileName = null)

            // The token fetch sits inside runCatching, so a failure getting it becomes the
            // returned failure instead of being thrown to the caller.
            val token = userRepository.getAccessToken()

            val user = CallExecutor.executeCatching(CreateUserLambda(this, token, email, properties))

            // isCreated is true for a record made by this call and false in getUserByEmail. Text
            // that doesn't match the date pattern makes parse throw ParseException, which
            // runCatching turns into a failure.
            val existedUser = UserState.ExistedUser(
                userId = user.id,
                email = user.email.value,
                createdAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())
                    .parse(user.createdAt) ?: Date(),
                surveysDisabledByEndUser = user.settings?.surveysDisableByEndUser ?: false,
                webNps = user.settings?.webNps ?: false,
                mobileNps = user.settings?.mobileNps ?: false,
                isCreated = true
            )

            existedUser
        }
    }

    suspend fun declineUser(
        email: String,
        userId: String
    ) {
        // The Result of runCatching is discarded, so an error from the token fetch or the call
        // ends here and the caller gets no signal.
        runCatching {
            logger.log("decline mode=$mode userId=$email", fileName = null)

            val token = userRepository.getAccessToken()

            CallExecutor.executeCatching(DeclineLambda(this, bearerHeader(token), email, userId))
        }
    }

    private suspend fun getUserByEmail(email: String): Result<UserState.ExistedUser> {
        return runCatching {
            logger.log("userByEmail mode=$mode email=${b_2.a(email)}", fileName = null)

            val token = userRepository.getAccessToken()

            // If the executor returns anything other than a UserResponse, the cast throws inside
            // runCatching and the lookup becomes a failure.
            val user = CallExecutor.executeCatching(FindUserLambda(0, this, bearerHeader(token), email)) as UserResponse

            // With null settings, surveysDisabledByEndUser and webNps fall back to false and
            // mobileNps to true.
            val existedUser = UserState.ExistedUser(
                userId = user.id,
                email = user.email.value,
                createdAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())
                    .parse(user.createdAt) ?: Date(),
                surveysDisabledByEndUser = user.settings?.surveysDisableByEndUser ?: false,
                webNps = user.settings?.webNps ?: false,
                mobileNps = user.settings?.mobileNps ?: true,
                isCreated = false
            )

            existedUser
        }
    }

    suspend fun checkEligibility(
        email: String,
        createdAt: Date
    ): Result<EligibleResponse> {
        // No access token is fetched for this call, unlike the user calls above.
        return runCatching {
            CallExecutor.executeCatching(EligibilityLambda(this, email, createdAt))
        }
    }

    suspend fun sendFeedback(
        email: String,
        score: Int,
        text: String,
        originUrl: String,
    ) {
        runCatching {
            logger.log("feedback mode=${mode.name} userId=$email", fileName = null)

            // The token is wrapped into the Authorization value before the request object is
            // built.
            val token = bearerHeader(userRepository.getAccessToken())

            CallExecutor.executeCatching(SubmitResponseLambda(this, token, email, score, text, originUrl))

            // Unit makes the block's value explicit; the Result is still dropped, so failures stay
            // silent here too.
            Unit
        }
    }

    suspend fun updateUser(
        email: String,
        properties: Map<String, Any?>
    ) {

        // As in declineUser, any failure is caught and dropped.
        runCatching {
            logger.log("userUpdate mode=$mode userId=$email", fileName = null)

            val token = userRepository.getAccessToken()

            CallExecutor.executeCatching(UpdateUserLambda(this, token, email, properties))
        }
    }

    // endregion

    // region sub models

    enum class SurveyMode {
        /**
         * Each mode selects its own credential pair when userRepository is built.
         */
        CSAT, NPS
    }

    companion object {
        /**
         * Builds the Authorization header value, e.g. token "abc" gives "Bearer abc".
         */
        fun bearerHeader(token: String): String {
            return "Bearer $token"
        }
    }

    // endregion

}
