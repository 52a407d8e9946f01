package app.errors

import com.ecwid.android.utils.NonFatalExceptionsManager

/**
 * A failed customer save, wrapping what the request threw; [toErrorType] reads from the server's answer why the save
 * was refused.
 */
class EmailCheckException(cause: Throwable) : Exception(cause) {

    enum class EmailErrorType {
        INVALID_EMAIL,
        EMAIL_ALREADY_USED,
        CUSTOMER_NOT_FOUND,
    }

    /** 404: the customer is gone; 409: another customer has the e-mail; any other failure: the e-mail is refused. */
    fun toErrorType(): EmailErrorType = when (NonFatalExceptionsManager.findRetrofitError(this)?.getStatusCode()) {
        404 -> EmailErrorType.CUSTOMER_NOT_FOUND
        409 -> EmailErrorType.EMAIL_ALREADY_USED
        else -> EmailErrorType.INVALID_EMAIL
    }
}
