/*
 * Reads the "childrenStates" sparse array from a Bundle through the class-typed getter;
 * ViewHierarchyState calls it only on API 33 and above.
 */
package app.core2;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

public final class BundleCompat {
    public static SparseArray getChildrenStates(Bundle bundle) {
        return bundle.getSparseParcelableArray("childrenStates", Parcelable.class);
    }
}
