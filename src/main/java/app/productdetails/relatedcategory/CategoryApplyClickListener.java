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
        // The content is shown (the card's progress hidden); a null view skips that, but
        // navigation below still happens.
        if (categoryView != null) {
            categoryView.hideProgress();
        }
        final RelatedCategoryState state = presenter.getState();
        // The presenter keeps the product's id in categoryId and the related category's in
        // tertiaryId. Nothing opens without the product id; the category may be null.
        final Long productId = state.categoryId;
        if (productId != null) {
            final long id = productId;
            final Long categoryId = state.tertiaryId;
            AnalyticsTracker.getRouter(NavigatorType.MODAL)
                    .navigateTo(new CategoriesSelectScreenFactory(id, categoryId));
        }
    }
}
