/*
 * Back-press callback that reads the lambda held in a Compose state on each handleOnBackPressed
 * call, so the handler can change without building a new callback.
 */
package compose;

import androidx.compose.runtime.MutableState;

import activity.s_2;

import kotlin.jvm.functions.Function0;

public final class BackCallback extends s_2 {
    public final MutableState enabledState;

    public BackCallback(MutableState state, boolean z) {
        // The boolean is handed unchanged to the s_2 constructor.
        super(z);
        this.enabledState = state;
    }

    @Override // f.s_2
    public final void handleOnBackPressed() {
        ((Function0) this.enabledState.getValue()).invoke();
    }
}
