/*
 * Contract for objects that hand out a Koin Scope through one getter.
 */
package app.koin.scope;

import org.jetbrains.annotations.NotNull;
import org.koin.core.scope.Scope;

public interface ScopeProvider {

    @NotNull
    Scope getScope();
}
