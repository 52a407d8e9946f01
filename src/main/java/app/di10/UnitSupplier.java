/*
 * Each call to get invokes AccountStore.resetStoreState and returns Unit.INSTANCE, so callers
 * receive no data.
 */
package app.di10;

import com.ecwid.android.EcwidApplication;

import app.account.AccountStore;
import java.util.function.Supplier;
import kotlin.Unit;

public final class UnitSupplier implements Supplier<Unit> {
    @Override // java.util.function.Supplier
    public final Unit get() {
        EcwidApplication ecwidApplication = EcwidApplication.instance;
        // Throws NullPointerException if AccountStore.instance is null.
        AccountStore.instance.getClass();
        AccountStore.resetStoreState();
        return Unit.INSTANCE;
    }
}
