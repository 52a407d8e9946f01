/*
 * On completion, asks AccountSettingsManager for settings with ResetStateAction and
 * ResetOnErrorAction.
 */
package app.profile3;

import callback.DataCallback;

import kotlin.Unit;

public final class UnitCompletionCallback implements DataCallback {
    @Override
    public final void onComplete(Object data) {
        // Data must be a Unit or null; anything else throws ClassCastException.
        Unit unit = (Unit) data;
        AccountSettingsManager.INSTANCE.requestSettings(ResetStateAction.INSTANCE, ResetOnErrorAction.INSTANCE);
    }
}
