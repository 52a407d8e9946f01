/*
 * Reacts to a Unit event by asking AccountSettingsManager to reload settings, with no target and
 * errors ignored. The same instance serves as an EventHandler, a UnitListener and a media3
 * listener event; as a listener event it only null-checks its argument.
 */
package app.account;

import events.EventHandler;

import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

import androidx.media3.common.util.ListenerSet;

import app.callbacks3.UnitListener;
import app.core2.IgnoreThrowable;
import app.profile3.AccountSettingsManager;

import androidx.media3.common.Player.Listener;

public final class UnitCallbackHandler extends EventHandler implements ListenerSet.Event, UnitListener {

    /**
     * Concatenates the three parts in order; for example "a", marker, "b" gives "a" plus the
     * marker's toString plus "b", and a null marker appends "null".
     */
    public static StringBuilder buildMessage(String string, SimpleTypeMarker simpleTypeMarker, String string2) {
        return new StringBuilder(string).append(simpleTypeMarker).append(string2);
    }

    @Override
    public final void handle(Object object) {
        Unit unit = (Unit) object;
        // The loaded settings reach their readers through the manager's own events; a failure is dropped.
        AccountSettingsManager.INSTANCE.requestSettings(null, IgnoreThrowable.INSTANCE);
    }

    @Override
    public final void onEvent(Unit unit) {
        // Both entry points share the same reload, so the object behaves the same whether it is
        // reached as a listener or as an event handler.
        handle(unit);
    }

    @Override
    public final void invoke(Object object) {
        ((Listener) object).getClass();
    }
}
