/*
 * Separates a known user, with account details and survey flags, from a new user that carries no
 * data.
 */
package user

import java.util.Date

sealed class UserState {
    data class ExistedUser(
        val userId: String,
        val email: String,
        val createdAt: Date,
        val surveysDisabledByEndUser: Boolean,
        val webNps: Boolean,
        val mobileNps: Boolean,
        val isCreated: Boolean,
    ) : UserState()

    object NewUser : UserState()
}
