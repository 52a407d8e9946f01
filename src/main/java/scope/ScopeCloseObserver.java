/*
 * Ties a Koin scope's lifetime to a lifecycle owner by closing the scope when the owner is
 * destroyed.
 */
package scope;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.koin.core.scope.Scope;

public final class ScopeCloseObserver implements DefaultLifecycleObserver {
    public final Scope scope;

    public ScopeCloseObserver(Scope scope) {
        this.scope = scope;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // The scope is closed after the default destroy handling, and the scope is not closed at
        // any earlier lifecycle event.
        this.scope.close();
    }
}
