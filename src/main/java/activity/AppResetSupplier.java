/*
 * Supplier that asks the account store to refresh its state and returns Unit, plus two small
 * static helpers for building a string and filling a map.
 */
package activity;

import app.account.AccountStore;

import com.ecwid.android.EcwidApplication;

import java.util.HashMap;

import kotlin.Unit;

import callbacks.ValueSupplier;

public final class AppResetSupplier implements ValueSupplier {

    @Override
    public Unit get() {
        final EcwidApplication application = EcwidApplication.instance;

        AccountStore.instance.getClass();

        AccountStore.refreshStoreState();

        return Unit.INSTANCE;
    }

    public static String appendIntAndChar(final StringBuilder stringBuilder, final int num, final char chr) {
        stringBuilder.append(num);
        stringBuilder.append(chr);

        // Returns the whole buffer, not just the appended part: a builder holding "ab" with 7 and
        // 'x' gives "ab7x".
        return stringBuilder.toString();
    }

    public static void putTwoEntries(final int e1, final HashMap e2, final String key1, final int e3, final String key2) {
        e2.put(key1, e1);
        e2.put(key2, e3);
    }
}
