/*
 * Composable back handler. It remembers a single BackCallback per call site. It rebuilds a
 * BackCallbackEnabler from that callback and z, and a BackCallbackRegistrar from the dispatcher,
 * lifecycle owner and callback, only when their inputs change. These objects are then passed to
 * the composer and to n0_2.a together with the lifecycle owner and dispatcher.
 */
package compose;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import b2.i_2;
import b2.k_2;
import androidx.compose.runtime.MutableState;
import b2.n0_2;

import activity.c0_2;
import activity.z_2;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackHandlerKt {
    public static final void BackHandler(boolean z, Function0 function0, i_2 composer, int i) {
        int i2;
        // Opens a restartable group; every path reaches U() at the end, which closes it.
        k_2 startRestartGroup = composer.g(-361453782);
        // When the bits in mask 6 of i are clear, z's change state is computed here: 4 if the
        // composer reports a change, else 2.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.a(z) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The same check for function0 uses the bits in mask 48, recording 32 for changed and 16
        // for unchanged.
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.H(function0) ? 32 : 16;
        }
        // i2 & 19 == 18 only when z recorded 2 and function0 recorded 16 (2|16 = 18). If either
        // changed, for example 4|16 = 20, masking gives 16 and the body runs; otherwise C() skips
        // it when h() allows.
        if ((i2 & 19) == 18 && startRestartGroup.h()) {
            startRestartGroup.C();
        } else {
            // Wrapping function0 in updated state lets the remembered callback invoke the newest
            // lambda without being recreated.
            MutableState rememberUpdatedState = (MutableState) SnapshotStateKt.rememberUpdatedState(function0, startRestartGroup, 0);
            startRestartGroup.u(-971159753);
            Object rememberedValue = startRestartGroup.v();
            Object obj = i_2.a_2.a;
            // A new BackCallback is built and stored with o() only when the slot read back equals
            // obj; later passes reuse the stored one.
            if (rememberedValue == obj) {
                rememberedValue = new BackCallback(rememberUpdatedState, z);
                startRestartGroup.o(rememberedValue);
            }
            BackCallback backCallback = (BackCallback) rememberedValue;
            startRestartGroup.S(false);
            startRestartGroup.u(-971159481);
            // Bitwise | makes both composer checks run on every pass in the same order. The
            // enabler is rebuilt whenever the callback or z changes.
            boolean changed = startRestartGroup.H(backCallback) | startRestartGroup.a(z);
            Object rememberedValue2 = startRestartGroup.v();
            if (changed || rememberedValue2 == obj) {
                rememberedValue2 = new BackCallbackEnabler(backCallback, z);
                startRestartGroup.o(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            startRestartGroup.S(false);
            startRestartGroup.q(function02);
            c0_2 onBackPressedOwner = DispatcherOwnerLocal.current(startRestartGroup);
            // A missing dispatcher owner is fatal, since there would be no dispatcher to hand to
            // the registrar.
            if (onBackPressedOwner == null) {
                throw new IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
            }
            z_2 onBackPressedDispatcher = onBackPressedOwner.getOnBackPressedDispatcher();
            LifecycleOwner lifecycleOwner = (LifecycleOwner) startRestartGroup.n(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            startRestartGroup.u(-971159120);
            // Rebuilt when the dispatcher, the lifecycle owner or the callback changes.
            boolean changed2 = startRestartGroup.H(onBackPressedDispatcher) | startRestartGroup.H(lifecycleOwner) | startRestartGroup.H(backCallback);
            Object rememberedValue3 = startRestartGroup.v();
            if (changed2 || rememberedValue3 == obj) {
                rememberedValue3 = new BackCallbackRegistrar(onBackPressedDispatcher, lifecycleOwner, backCallback);
                startRestartGroup.o(rememberedValue3);
            }
            Function1 function1 = (Function1) rememberedValue3;
            startRestartGroup.S(false);
            n0_2.a(lifecycleOwner, onBackPressedDispatcher, function1, startRestartGroup);
        }
        // A non-null scope lets the group restart later; BackHandlerRestarter keeps z, function0
        // and i so it can call BackHandler again with them.
        ScopeUpdateScope endRestartGroup = startRestartGroup.U();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new BackHandlerRestarter(z, function0, i));
        }
    }
}
