/*
 * Two composable helpers wrap navigation content. provideEntryLocals provides the entry to three
 * composition locals: the lifecycle owner, the saved state registry owner and the one from
 * k6.a_2.a_6. It then composes the t8.o_2 lambda inside them. provideSaveableState gets a t8.a_2
 * view model from the current view model store owner and links it to the state holder. It then
 * passes the view model's a field and the content to stateHolder.c. Each helper hands back a
 * restart lambda that holds its own arguments.
 */
package app.navigation.compose;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import b2.a2_2;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.lang.ref.WeakReference;

import kotlin.jvm.JvmClassMappingKt;

public final class BackStackEntryComposables {
    public static final void provideEntryLocals(NavBackStackEntry entry, k2.i_2 stateHolder, j2.a_2 content, b2.i_2 composer, int changed) {
        b2.k_2 restartComposer = composer.g(-1579360880);
        // The trailing 56 is the change mask passed to b2.y_2.b for this call.
        b2.y_2.b(new a2_2[]{k6.a_2.a_6.b(entry), AndroidCompositionLocals_androidKt.getLocalLifecycleOwner().provides(entry), AndroidCompositionLocals_androidKt.getLocalSavedStateRegistryOwner().provides(entry)},
                j2.b_2.b(restartComposer, -52928304, new t8.o_2(stateHolder, content, changed)), restartComposer, 56);
        ScopeUpdateScope scope = restartComposer.U();
        // A scope comes back only when the composer asks for one. The captured arguments let a
        // later recomposition run this function again with the same inputs.
        if (scope != null) {
            scope.updateScope(new t8.p_2(entry, stateHolder, content, changed));
        }
    }

    public static final void provideSaveableState(k2.i_2 stateHolder, j2.a_2 content, b2.i_2 composer, int changed) {
        b2.k_2 restartComposer = composer.g(1211832233);
        restartComposer.u(1729797275);
        ViewModelStoreOwner navGraphViewModelOwner = k6.a_2.a(restartComposer);
        // Fails at once with IllegalStateException when no store owner is in scope, because the
        // view model below needs one.
        if (navGraphViewModelOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // Owners that have a default factory supply their own creation extras. Any other owner
        // falls back to j6.a_2.a_3.b.
        j6.a_2 extras = navGraphViewModelOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) navGraphViewModelOwner).getDefaultViewModelCreationExtras() : j6.a_2.a_3.b;
        restartComposer.u(-1566358618);
        ViewModel viewModel = k6.b_2.a(navGraphViewModelOwner, JvmClassMappingKt.getKotlinClass(t8.a_2.class), null, null, extras);
        restartComposer.S(false);
        restartComposer.S(false);
        t8.a_2 entryIdViewModel = (t8.a_2) viewModel;
        // The weak reference lets the view model point back at the holder without keeping the
        // holder reachable.
        entryIdViewModel.b = new WeakReference<>(stateHolder);
        // Only the 0x70 bits of changed are passed on, with 0x208 added. For example, changed 0x30
        // becomes 0x238.
        stateHolder.c(entryIdViewModel.a, content, restartComposer, changed & 0x70 | 0x208);
        ScopeUpdateScope scope = restartComposer.U();
        if (scope != null) {
            scope.updateScope(new t8.q_2(stateHolder, content, changed));
        }
    }
}
