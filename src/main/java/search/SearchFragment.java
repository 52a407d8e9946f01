package search;

import androidx.fragment.app.Fragment;

import com.ecwid.android.ui.AbsListFragment;

/**
 * Stands in a list screen's container under the tag "search" while its search toolbar is in use,
 * and hands each query that the toolbar shows on to the screen's search helper.
 */
public class SearchFragment extends Fragment {

    public void onSearchQueryChanged() {
        Object parent = getParentFragment();
        if (parent instanceof AbsListFragment && ((AbsListFragment<?>) parent).searchToolbar != null) {
            AbsListFragment<?> owner = (AbsListFragment<?>) parent;
            owner.searchHelper.requestUpdate(owner.searchToolbar.getQuery());
        }
    }
}
