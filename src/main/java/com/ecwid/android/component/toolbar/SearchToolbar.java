/*
 * A search bar that inflates v_toolbar_search into this LinearLayout and wires each child to a
 * small listener class that reads this toolbar's public fields. onQueryChanged makes sure the
 * owning list fragment has a child fragment tagged "search". It then pushes the query into
 * querySubject and swaps the voice and clear buttons. getSearchTextObservable debounces that
 * stream and filters it with a SearchOpenedPredicate built on this toolbar. open and close fade
 * the bar and set state. The state, query and button visibilities survive recreation through
 * SavedState.
 */
package com.ecwid.android.component.toolbar;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ecwid.android.ui.AbsListFragment;
import com.ecwid.android.ui.AbsListFragment.SearchListener;

import app.resources.ColorResources;

import com.ionos.ecommerce.R;

import app.transition2.AndroidResources;
import app.transition2.FragmentUtils;

import app.views.ViewUtils;

import compat.ContextHelper;

import keyboard.KeyboardUtils;

import search.SearchFragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class SearchToolbar extends LinearLayout {

    /**
     * Resolved once in the constructor, and reapplied by applyColors on every open and close.
     */
    public final int backgroundColor;
    public final int textColor;

    public final ImageButton voiceInputButton;
    public final ImageButton clearQueryButton;
    public final ImageButton scanButton;
    public final AppCompatEditText queryEditText;
    public final View backContainer;
    public final View backButton;
    public final ImageButton additionalMenuButton;
    /**
     * The additional menu, voice input (shown while the query is empty) and clear buttons under the
     * names that the orders screen reads them by.
     */
    public final ImageButton searchView;
    public final ImageButton placeholderView;
    public final ImageButton clearButton;
    @Nullable
    public OnSearchTextChangedListener searchTextChangedListener;
    @Nullable
    public OnCloseListener closeListener;
    @Nullable
    public OnDoneClickListener doneClickListener;

    /**
     * Subscribers see only queries pushed after they subscribe; the current text is not replayed.
     */
    public final PublishSubject<String> querySubject = PublishSubject.create();

    public OnScanListener scanListener;

    public boolean animating = false;

    public OnVoiceInputListener voiceInputListener;
    @Nullable
    public OnAdditionalMenuListener additionalMenuListener;

    public interface OnSearchTextChangedListener {}

    public interface OnScanListener {
        void onScan();
    }

    public interface OnDoneClickListener {
        void onDoneClick();
    }

    public interface OnVoiceInputListener {
        void onVoiceInput();
    }

    public interface OnAdditionalMenuListener {
        void onAdditionalMenuClick();
    }

    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Saved and restored by ordinal, so reordering the SearchState constants would restore the
     * wrong state from an existing saved bundle.
     */
    public SearchState state = SearchState.CLOSED;
    public static final int DEFAULT_STATE = 0;

    public SearchToolbar(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        AndroidResources reader = new AndroidResources(context);

        backgroundColor = ContextHelper.ColorResolver.resolve(context, ColorResources.u2_background);
        textColor = ContextHelper.ColorResolver.resolve(context, ColorResources.u2_label_primary);

        // Inflating with this as root adds the layout's children to this LinearLayout and returns
        // this. The lookups below therefore search its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.v_toolbar_search, this);

        voiceInputButton = (ImageButton) view.findViewById(R.id.v_toolbar_search_voice_input);
        scanButton = (ImageButton) view.findViewById(R.id.v_toolbar_search_scan);
        clearQueryButton = (ImageButton) view.findViewById(R.id.v_toolbar_search_clear_query);
        queryEditText = (AppCompatEditText) view.findViewById(R.id.edit);
        backContainer = view.findViewById(R.id.back_container);
        backButton = view.findViewById(R.id.back);
        additionalMenuButton = (ImageButton) view.findViewById(R.id.v_toolbar_search_additional_menu);
        searchView = additionalMenuButton;
        placeholderView = voiceInputButton;
        clearButton = clearQueryButton;

        // In the layout preview, the colors from the XML are kept.
        if (!isInEditMode()) {
            applyColors();
        }

        setItemBackground(scanButton);
        setItemBackground(voiceInputButton);
        setItemBackground(clearQueryButton);

        voiceInputButton.setOnClickListener(new VoiceInputClickListener(this));
        clearQueryButton.setOnClickListener(new ClearQueryClickListener(this));
        // Action code 0 selects the scan branch of ToolbarActionClickListener.
        scanButton.setOnClickListener(new ToolbarActionClickListener(this, 0));
        backButton.setOnClickListener(new ToolbarCloseOrAddClickListener(this, 0));
        // backContainer is optional in the layout, but backButton is not null-checked, so the
        // layout must contain R.id.back.
        if (backContainer != null) {
            backContainer.setOnClickListener(new ToolbarCloseOrAddEventClickListener(this, 0));
        }
        additionalMenuButton.setOnClickListener(new SearchIconClickListener(this));
        queryEditText.addTextChangedListener(new SearchTextWatcher(this));
        queryEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * Resolves the theme's action bar item background with references followed. If the theme lacks
     * the attribute, resourceId is 0 and the background is cleared.
     */
    public final void setItemBackground(View view) {
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.actionBarItemBackground, typedValue, true);
        view.setBackgroundResource(typedValue.resourceId);
    }

    /**
     * Fades from fully opaque to transparent over 300 ms and clears the query without notifying
     * listeners. state becomes CLOSED right away, not when the animation ends.
     */
    public final void close() {
        animating = true;

        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(300);
        fadeOut.setAnimationListener(new HideAnimationListener(this));
        startAnimation(fadeOut);

        applyColors();

        applyQuery("", false);

        animating = false;
        state = SearchState.CLOSED;
    }

    /** {@link #open} under the name that the orders screen calls. */
    public final void show() {
        open();
    }

    /**
     * state is set before the fade-in starts, so getState and the search stream filter see OPENED
     * during the animation.
     */
    public final void open() {
        state = SearchState.OPENED;
        applyColors();
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        animation.setAnimationListener(new ShowAnimationListener(this));
        startAnimation(animation);
    }

    /**
     * With triggerListener, the search listener must be a SearchListener whose owner fragment is
     * attached to an activity. Its focused view loses the keyboard, and then the done listener
     * runs. Without triggerListener, only the text changes.
     */
    public final void applyQuery(@NonNull String query, boolean triggerListener) {
        queryEditText.setText(query);
        if (triggerListener) {
            OnSearchTextChangedListener listener = searchTextChangedListener;
            if (listener != null) {
                getQuery();
                View rootView = ((SearchListener) listener).owner.getActivity().getCurrentFocus();
                if (rootView != null) {
                    KeyboardUtils.hideKeyboard(rootView.findFocus());
                }
            }
            OnDoneClickListener doneClickListener = this.doneClickListener;
            if (doneClickListener != null) doneClickListener.onDoneClick();
        }
    }

    public final void applyColors() {
        setBackgroundColor(backgroundColor);
        queryEditText.setTextColor(textColor);
        // Resetting the input type on each call keeps the field to plain text with suggestions
        // off.
        queryEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    /**
     * The search listener must be a SearchListener. When its owner has no SearchFragment tagged
     * "search", a new one is added to fragment_container. A SearchFragment that is already the
     * owner's content fragment is told the query changed.
     */
    public final void onQueryChanged(@Nullable String query) {
        OnSearchTextChangedListener listener = this.searchTextChangedListener;
        if (listener != null) {
            SearchListener searchListener = (SearchListener) listener;
            AbsListFragment listFragment = searchListener.owner;
            Fragment searchFragment = FragmentUtils.findFragment(listFragment.getChildFragmentManager(), "search");
            if (!(searchFragment instanceof SearchFragment)) {
                FragmentManager childFragmentManager = listFragment.getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.add(R.id.fragment_container, new SearchFragment(), "search");
                transaction.commit();
            }
            Fragment contentFragment = listFragment.contentFragment;
            if (contentFragment instanceof SearchFragment) {
                ((SearchFragment) contentFragment).onSearchQueryChanged();
            }
        }

        // Null is treated as empty, so subscribers never receive null.
        if (query == null) {
            query = "";
        }

        querySubject.onNext(query);

        // An empty query shows the voice button and hides the clear button; "abc" does the
        // reverse.
        boolean isQueryEmpty = TextUtils.isEmpty(query);
        voiceInputButton.setVisibility(isQueryEmpty ? View.VISIBLE : View.GONE);
        clearQueryButton.setVisibility(isQueryEmpty ? View.GONE : View.VISIBLE);
    }

    private Observable<String> getObservable() {
        return querySubject;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;

            // The saved ordinal indexes SearchState.values(), so a value out of range throws
            // ArrayIndexOutOfBoundsException.
            this.state = SearchState.values()[savedState.stateOrdinal];

            // Reopening replays the fade-in animation.
            if (this.state == SearchState.OPENED) {
                open();
            }

            final Editable savedQuery = savedState.query;
            if (savedQuery != null) {
                onQueryChanged(savedQuery.toString());
            } else {
                onQueryChanged("");
            }

            ViewUtils.setVisible(additionalMenuButton, savedState.additionalMenuVisible);
            if (savedState.scanVisible) {
                scanButton.setVisibility(VISIBLE);
            } else {
                scanButton.setVisibility(GONE);
            }

            // The parent state is restored last, from the state this class wrapped at save time.
            super.onRestoreInstanceState(savedState.getSuperState());
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // The query is stored as the live Editable and only turned into a String when the state is
        // written to a parcel.
        SavedState savedState = new SavedState(superState, state.ordinal(), queryEditText.getText(), additionalMenuButton.getVisibility() == VISIBLE, scanButton.getVisibility() == VISIBLE);
        return savedState;
    }

    public View getSearchEditTextView() {
        return queryEditText;
    }

    public Observable<String> getSearchTextObservable() {
        // Debouncing emits a query only after 250 ms with no newer one. For example, "a", "ab" and
        // "abc" typed 100 ms apart produce just "abc", 250 ms after the last keystroke. Only then
        // does the filter run.
        return getObservable().debounce(250, TimeUnit.MILLISECONDS).filter(new SearchOpenedPredicate(this));
    }

    public void setHint(String hint) {
        queryEditText.setHint(hint);
    }

    public void setOnSearchTextChangedListener(final OnSearchTextChangedListener listener) {
        searchTextChangedListener = listener;
    }

    public void setOnScanListener(final OnScanListener listener) {
        scanListener = listener;
    }

    public void setOnVoiceInputListener(final OnVoiceInputListener listener) {
        voiceInputListener = listener;
    }

    public void setOnAdditionalMenuListener(@Nullable final OnAdditionalMenuListener listener) {
        additionalMenuListener = listener;
    }

    public void setOnCloseListener(final OnCloseListener listener) {
        closeListener = listener;
    }

    public void setOnDoneClickAction(@Nullable OnDoneClickListener listener) {
        doneClickListener = listener;
    }

    public View getSearchAdditionalMenu() {
        return additionalMenuButton;
    }

    public String getQuery() {
        return queryEditText.getText().toString();
    }

    public void setQuery(@NonNull String query) {
        // Unlike close, this path notifies the search and done listeners.
        applyQuery(query, true);
    }

    public SearchState getState() {
        return state;
    }

    /**
     * Fields are written in a fixed order: ordinal, query, menu visibility as 0 or 1, then scan
     * visibility as 0 or 1. The reading constructor must read them in that same order.
     */
    public static class SavedState extends BaseSavedState {

        public final int stateOrdinal;
        public final Editable query;
        public final boolean additionalMenuVisible;
        public final boolean scanVisible;

        public SavedState(Parcelable superState, int state, Editable query, boolean additionalMenuVisible, boolean scanVisible) {
            super(superState);
            stateOrdinal = state;
            this.query = query;
            this.additionalMenuVisible = additionalMenuVisible;
            this.scanVisible = scanVisible;
        }

        private SavedState(Parcel in) {
            super(in);
            stateOrdinal = in.readInt();
            String savedQuery = in.readString();
            // A null query stays null; any other string is wrapped in a new Editable.
            query = savedQuery == null ? null : Editable.Factory.getInstance().newEditable(savedQuery);
            additionalMenuVisible = in.readInt() != 0;
            scanVisible = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(stateOrdinal);
            out.writeString(query == null ? null : query.toString());
            out.writeInt(additionalMenuVisible ? 1 : 0);
            out.writeInt(scanVisible ? 1 : 0);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }
}
