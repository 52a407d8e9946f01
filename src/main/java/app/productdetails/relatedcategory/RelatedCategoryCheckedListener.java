/*
 * Reacts to the related-category toggle by showing or hiding the category settings to match the
 * checked state, then asking the presenter to submit if the state changed.
 */
package app.productdetails.relatedcategory;

import android.widget.CompoundButton;

import com.ecwid.android.ui.product.relatedcategory.RelatedCategoryFragment;

public final class RelatedCategoryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RelatedCategoryFragment fragment;

    public RelatedCategoryCheckedListener(final RelatedCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(
            final CompoundButton buttonView, final boolean isChecked
    ) {
        // The presenter is read from the fragment on each event rather than cached here, so a
        // replaced presenter is picked up.
        final RelatedCategoryPresenter presenter = this.fragment.presenter;
        final RelatedCategoryFragment categoryView = presenter.getFragment();
        // A null view skips the settings' visibility, but the change is still sent.
        if (categoryView != null) {
            categoryView.setCategorySettingsVisible(isChecked);
        }
        presenter.submitIfChanged();
    }
}
