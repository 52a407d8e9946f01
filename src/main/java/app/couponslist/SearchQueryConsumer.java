/*
 * Rx consumer for search text: each emitted value is cast to String and paired with the view
 * model's started flag, read at emission time, into a CouponQuery that becomes the paged list's
 * query.
 */
package app.couponslist;

import io.reactivex.rxjava3.functions.Consumer;

import coupons.CouponListPresenter;

import query.CouponQuery;

public final class SearchQueryConsumer implements Consumer {
    public final CouponListPresenter viewModel;

    public SearchQueryConsumer(final CouponListPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(final Object o) {
        String query = (String) o;
        final CouponListPresenter presenter = this.viewModel;
        final CouponQuery couponQuery = new CouponQuery(query, presenter.settingsLazy.getValue().started.get());
        presenter.pagedList.setQuery(couponQuery);
    }
}
