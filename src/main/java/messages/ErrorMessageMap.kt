package messages

import app.lookup.ErrorCode
import com.ionos.ecommerce.R

/** The message (a string resource) that the sign-up and sign-in screens show for an error code. */
object ErrorMessageMap {

    @JvmField
    val map: Map<ErrorCode, Int> = mapOf(
        ErrorCode.INVALID_REGISTER_PASSWORD to R.string.OnboardingV2_SignUp_Password_Error,
        ErrorCode.INVALID_REGISTER_EMAIL to R.string.OnboardingV2_SignUp_Email_Error,
        ErrorCode.EMAIL_ALREADY_EXISTS to R.string.sign_up_email_account_already_exists_message,
        ErrorCode.NO_INTERNET_CONNECTION to R.string.error_network_absent,
        ErrorCode.STORE_IS_SUSPENDED to R.string.store_is_suspended_error_toast_text,
    )

    /** The message for [code]; a code with none of its own gets the general registration failure. */
    @JvmStatic
    fun messageResId(code: ErrorCode): Int = map[code] ?: R.string.sign_up_registration_failed
}
