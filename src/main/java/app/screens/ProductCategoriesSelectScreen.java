/*
 * Navigation screen that opens the category selection fragment for a product, passing the product
 * id, the front-page flag and the ids already selected.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.selection2.view.category.CategoriesSelectFragment;

import java.util.List;

import app.callbacks4.ClassNamed;
import kotlin.TuplesKt;
import navigation.FragmentScreen;
import bundles.BundleBuilder;

public final class ProductCategoriesSelectScreen implements FragmentScreen {
    public final long productId;
    public final boolean isShownOnFrontPage;
    public final List<Long> selectedIds;

    /**
     * The argument order is selectedIds, productId, isShownOnFrontPage, which is not the field
     * order.
     */
    public ProductCategoriesSelectScreen(
        List<Long> selectedIds,
        long productId,
        boolean isShownOnFrontPage
    ) {
        this.productId = productId;
        this.isShownOnFrontPage = isShownOnFrontPage;
        this.selectedIds = selectedIds;
    }

    @Override
    public String getKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public Fragment createFragment(final FragmentFactory fragmentManager) {
        CategoriesSelectFragment fragment = new CategoriesSelectFragment();
        // The values go under "productIdKey", "isShownOnFrontPage" and "selectedIdsKey"; unlike
        // the filter variant, no "isForFilterKey" entry is set. The list turns into a Long[], so
        // [2, 9] gives {2L, 9L}, and null stays null.
        fragment.setArguments(BundleBuilder.bundleOf(
            TuplesKt.to("productIdKey", this.productId),
            TuplesKt.to("isShownOnFrontPage", this.isShownOnFrontPage),
            TuplesKt.to("selectedIdsKey", this.selectedIds != null ? this.selectedIds.toArray(new Long[0]) : null)
        ));
        return fragment;
    }
}
