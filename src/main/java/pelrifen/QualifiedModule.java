/*
 * Pairs a Koin Qualifier with the Koin Module it belongs to, as one immutable value marked for
 * Koin's DSL.
 */
package pelrifen;

import org.koin.core.module.KoinDslMarker;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

@KoinDslMarker
public final class QualifiedModule {
    public final Module module;

    public final Qualifier qualifier;

    public QualifiedModule(Qualifier qualifier, Module module) {
        super();
        this.qualifier = qualifier;
        this.module = module;
    }
}
