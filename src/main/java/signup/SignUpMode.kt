/*
 * Two modes, sign-up and sign-in, carried by onboarding events and bottom-sheet actions.
 */
package signup

enum class SignUpMode { SIGN_UP, SIGN_IN }
