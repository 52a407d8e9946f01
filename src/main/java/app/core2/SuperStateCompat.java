/*
 * Reads the "superState" Parcelable from a Bundle through the class-typed getter that API 33
 * added.
 */
package app.core2;

import android.os.Bundle;
import android.os.Parcelable;

public final class SuperStateCompat {
    public static Object getSuperState(Bundle bundle) {
        return bundle.getParcelable("superState", Parcelable.class);
    }
}
