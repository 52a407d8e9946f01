/*
 * Pairs an error code with the throwable that caused a login failure.
 */
package app.onboarding

import app.lookup.ErrorCode

data class LoginError(val errorCode: ErrorCode, val throwable: Throwable)
