/*
 * Rx predicate that lets an emitted query string through only while the search toolbar is in the
 * OPENED state. The string itself is cast but otherwise ignored.
 */
package com.ecwid.android.component.toolbar;

import io.reactivex.rxjava3.functions.Predicate;

public final class SearchOpenedPredicate implements Predicate {
    public final SearchToolbar toolbar;

    public SearchOpenedPredicate(SearchToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public final boolean test(Object obj) {
        String str = (String) obj;
        int defaultState = SearchToolbar.DEFAULT_STATE;
        return this.toolbar.getState() == SearchState.OPENED;
    }
}
