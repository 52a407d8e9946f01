/*
 * Ignores its Unit input and posts an AccountDeletedEvent for its id on the default EventBus.
 */
package app.account

import org.greenrobot.eventbus.EventBus

internal class PostAccountDeletedEvent(private val accountId: Long) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        EventBus.getDefault().post(AccountDeletedEvent(accountId))
    }
}
