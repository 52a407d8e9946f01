/*
 * Saves and restores the view state of a ViewGroup's direct children in a Bundle that also wraps
 * the parent's own super state, under the keys "superState" and "childrenStates". restoreHierarchy
 * reads the Bundle that saveHierarchy built and returns the super state it held.
 */
package app.core2;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public final class ViewHierarchyState {
    public static final Parcelable restoreHierarchy(ViewGroup viewGroup, Parcelable parcelable) {
        if (!(parcelable instanceof Bundle)) {
            // Anything that is not a Bundle is returned as is, with no child state restored.
            return parcelable;
        }
        SparseArray sparseParcelableArray;
        // API 33 added class-typed Bundle getters; older releases use the untyped ones, which read
        // the same keys.
        if (Build.VERSION.SDK_INT >= 33) {
            sparseParcelableArray = BundleCompat.getChildrenStates((Bundle) parcelable);
        } else {
            sparseParcelableArray = ((Bundle) parcelable).getSparseParcelableArray("childrenStates");
        }
        if (sparseParcelableArray != null) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt == null) {
                    throw new IndexOutOfBoundsException();
                }
                // All children share one SparseArray keyed by view id, so children need distinct
                // ids for their states to stay apart.
                childAt.restoreHierarchyState(sparseParcelableArray);
            }
        }
        return Build.VERSION.SDK_INT >= 33 ? (Parcelable) SuperStateCompat.getSuperState((Bundle) parcelable) : ((Bundle) parcelable).getParcelable("superState");
    }

    public static final Bundle saveHierarchy(ViewGroup viewGroup, Parcelable parcelable) {
        Bundle bundle = new Bundle();
        // The parent's state is stored next to the children's, so restoreHierarchy can hand it
        // back after restoring them.
        bundle.putParcelable("superState", parcelable);
        SparseArray sparseArray = new SparseArray();
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            childAt.saveHierarchyState(sparseArray);
        }
        bundle.putSparseParcelableArray("childrenStates", sparseArray);
        return bundle;
    }
}
