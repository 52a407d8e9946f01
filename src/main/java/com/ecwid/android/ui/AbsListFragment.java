/*
 * Base for list screens that pair a content fragment with a search toolbar. findToolbar looks up
 * the search toolbar next to the base toolbar. setupToolbar(Bundle) then wires menu clicks, lets
 * subclasses configure the toolbar and views, and attaches the search listeners. initContent runs
 * after the view is created. A query stored in pendingQuery is applied on the next onResume.
 * Closing search hides the search toolbar and the soft keyboard.
 */
package com.ecwid.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ecwid.android.component.toolbar.SearchToolbar;
import com.ecwid.android.ui.skeleton.fragment.AbsEditableFragment;

import keyboard.KeyboardUtils;
import com.ionos.ecommerce.R;
import app.resources.ListFragmentFieldSetter;
import resources.VoiceInputListener;
import app.search.ListUpdater;

@kotlin.Deprecated(message = "Use BaseFragment")
public abstract class AbsListFragment<T extends Fragment> extends AbsEditableFragment implements Toolbar.OnMenuItemClickListener {

    public T contentFragment;
    public SearchToolbar searchToolbar;
    /**
     * Created together with the fragment. ListUpdater receives this fragment and a field setter
     * wrapped around it.
     */
    public final ListUpdater searchHelper = new ListUpdater(this, new ListFragmentFieldSetter(this));
    /**
     * Query waiting to be applied. onResume passes it to the search toolbar with the second
     * argument true, then clears it so it is applied only once.
     */
    public String pendingQuery;

    @Override
    public void findToolbar(View view) {
        super.findToolbar(view);
        // setupToolbar(Bundle), setupSearch and onResume use this field without a null check, so
        // it must be found before they run.
        searchToolbar = view.findViewById(R.id.search_toolbar);
    }

    public abstract void initContent();

    public abstract void setupToolbar();

    /**
     * Steps run in a fixed order: the menu listener first, then subclass toolbar and view setup,
     * then the close listener and the search wiring.
     */
    @Override
    public void setupToolbar(Bundle savedInstanceState) {
        super.setupToolbar(savedInstanceState);
        toolbar.setOnMenuItemClickListener(this);
        setupToolbar();
        setupViews();
        searchToolbar.setOnCloseListener(this::onSearchClosed);
        setupSearch();
    }

    public abstract void setupViews();

    public void setupSearch() {
        searchToolbar.setHint(getSearchHint(getContext()));
        searchToolbar.setOnSearchTextChangedListener(new SearchListener(this));
        searchToolbar.setOnCloseListener(this::onSearchClosed);
        searchToolbar.setOnVoiceInputListener(new VoiceInputListener(this));
    }

    public abstract String getSearchHint(Context context);

    public void onSearchClosed() {
        if (searchToolbar != null) {
            searchToolbar.close();
        }
        // searchToolbar is null-checked but getActivity() is not, so this must run while the
        // fragment is attached to an activity.
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
            // Hides the keyboard for whichever view holds focus inside the current focus view.
            KeyboardUtils.hideKeyboard(currentFocus.findFocus());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a non-null query is applied. For example, a query set while paused is applied when
        // the screen resumes, and pendingQuery is then null again.
        if (pendingQuery != null) {
            searchToolbar.applyQuery(pendingQuery, true);
            pendingQuery = null;
        }
    }

    /** The search toolbar's listener: the list fragment whose search the toolbar drives. */
    public static final class SearchListener implements SearchToolbar.OnSearchTextChangedListener {
        public final AbsListFragment<?> owner;

        public SearchListener(AbsListFragment<?> owner) {
            this.owner = owner;
        }
    }

    /**
     * Final, so every subclass gets initContent right after the base onViewCreated work and cannot
     * skip it.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initContent();
    }
}
