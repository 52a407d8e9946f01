package app.productdetails.relatedcategory;

import android.view.View;

import com.ecwid.android.ui.product.relatedcategory.RelatedCategoryFragment;

import app.screens.CategoriesSelectScreenFactory;
import app.modal2.NavigatorType;
import app.api.AnalyticsTracker;

public final class CategoryApplyClickListener implements View.OnClickListener {
    public final RelatedCategoryFragment fragment;

    public CategoryApplyClickListener(final RelatedCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        final RelatedCategoryPresenter presenter = this.fragment.presenter;
        final RelatedCategoryFragment categoryView = presenter.getFragment();
        // A null view skips showing content, but navigation below still happens.
        if (categoryView != null) {
            categoryView.showContent();
        }
        final RelatedCategoryState state = presenter.getState();
        final Long tertiaryId = state.tertiaryId;
        // Nothing opens without tertiaryId; categoryId may be null and is passed on as is.
        if (tertiaryId != null) {
            final long id = tertiaryId;
            final Long categoryId = state.categoryId;
            AnalyticsTracker.getRouter(NavigatorType.MODAL)
                    .navigateTo(new CategoriesSelectScreenFactory(id, categoryId));
        }
    }
}
