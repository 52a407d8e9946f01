/*
 * Tag-based helpers over a FragmentManager: find a fragment by tag, remove it, or add one only
 * when the tag is free. Removing and adding each commit their own transaction. Because commit() is
 * scheduled asynchronously, a lookup right afterwards may not yet see the change.
 */
package app.transition2;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;

public final class FragmentUtils {

    @Nullable
    @JvmStatic
    public static final <T extends Fragment> T findFragment(
        @NotNull FragmentManager fm,
        @NotNull String tag
    ) {
        final Fragment f = fm.findFragmentByTag(tag);
        // The cast is unchecked, so a fragment of another class under this tag shows up as
        // ClassCastException where the caller uses it.
        return f == null ? null : (T) f;
    }

    @JvmStatic
    public static final void removeFragment(
        @NotNull FragmentManager fm,
        @NotNull String tag
    ) {
        final Fragment f = findFragment(fm, tag);
        // If no fragment holds the tag, nothing is committed.
        if (f != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(f);
            transaction.commit();
        }
    }

    @NotNull
    @JvmStatic
    public static final <T extends Fragment> T findOrAddFragment(
        @NotNull FragmentManager fm,
        @IdRes int containerViewId,
        @NotNull String tag,
        @NotNull Function0<? extends T> createNewFragment
    ) {
        Fragment f = findFragment(fm, tag);
        // The factory runs only when the tag is unused, so a fragment already in the manager is
        // reused rather than added twice.
        if (f == null) {
            f = createNewFragment.invoke();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(containerViewId, f, tag);
            transaction.commit();
        }
        return (T) f;
    }
}
