/*
 * Supplies a Single's body, which runs AccountManager.checkMultipleAccounts(false) on subscription
 * and then emits Unit. It also acts as a media3 listener event that only null-checks the listener.
 */
package app.account;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import kotlin.Unit;

import androidx.media3.common.util.ListenerSet;

import androidx.media3.common.Player.Listener;

public final class SingleCacheSubscriber implements SingleOnSubscribe<Unit>, ListenerSet.Event {

    @Override
    public final void invoke(Object object) {
        ((Listener) object).getClass();
    }

    @Override
    public final void subscribe(SingleEmitter<Unit> singleEmitter) {
        AccountManager.INSTANCE.getClass();
        AccountManager.checkMultipleAccounts(false);
        // Success is emitted only after the check returns; if the check throws, RxJava delivers
        // the exception as an error.
        singleEmitter.onSuccess(Unit.INSTANCE);
    }
}
