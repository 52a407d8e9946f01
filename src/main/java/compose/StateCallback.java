/*
 * Callback whose b(obj) passes the value to the Function1 held in Compose state at call time, so a
 * newer lambda takes effect without building a new callback.
 */
package compose;

import androidx.compose.runtime.MutableState;

import i.a_2;

import kotlin.jvm.functions.Function1;

public final class StateCallback implements a_2 {
    public final MutableState callbackState;

    public StateCallback(MutableState state) {
        this.callbackState = state;
    }

    @Override // i.a_2
    public final void b(Object obj) {
        ((Function1) this.callbackState.getValue()).invoke(obj);
    }
}
