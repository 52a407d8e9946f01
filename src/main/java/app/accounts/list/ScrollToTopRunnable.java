/*
 * Runnable that scrolls the fragment's account list back to its first row. It reads the list when
 * it runs, not when it is created, so it uses whatever view the fragment holds at that moment.
 */
package app.accounts.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ecwid.android.multiaccount.list.MultipleAccountListFragment;

public final class ScrollToTopRunnable implements Runnable {
    public final MultipleAccountListFragment fragment;

    public ScrollToTopRunnable(@NonNull final MultipleAccountListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RecyclerView v = fragment.accountsList;
        if (v == null) {
            v = null;
        }
        v.scrollToPosition(0);
    }
}
