package resources;

import com.ecwid.android.component.toolbar.SearchToolbar;
import com.ecwid.android.ui.AbsListFragment;

/**
 * The search toolbar's voice button on a list screen: like the other list screens, it leaves the search.
 */
public final class VoiceInputListener implements SearchToolbar.OnVoiceInputListener {
    public final AbsListFragment fragment;

    public VoiceInputListener(AbsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onVoiceInput() {
        fragment.onSearchClosed();
    }
}
