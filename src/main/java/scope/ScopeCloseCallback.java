/*
 * Koin scope callback whose close handler has an empty body, so a scope close passes through it
 * with no effect.
 */
package scope;

import org.koin.core.scope.Scope;
import org.koin.core.scope.ScopeCallback;

public final class ScopeCloseCallback implements ScopeCallback {
    @Override // org.koin.core.scope.ScopeCallback
    public final void onScopeClose(Scope scope) {
    }
}
