/*
 * Navigation screen that opens the category selection fragment in filter mode, passing the
 * front-page flag and the ids already selected.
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

public final class FilterCategoriesSelectScreen implements FragmentScreen {
    public final boolean isShownOnFrontPage;
    public final List<Long> selectedIds;

    /**
     * selectedIds comes before the flag in the argument list.
     */
    public FilterCategoriesSelectScreen(List<Long> selectedIds, boolean isShownOnFrontPage) {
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
        // "isForFilterKey" is always true here, which sets this screen apart from the coupon and
        // product screens that use the same fragment. selectedIds becomes a Long[], so [5] gives
        // {5L}, and a null list stays null.
        fragment.setArguments(BundleBuilder.bundleOf(
            TuplesKt.to("isForFilterKey", true),
            TuplesKt.to("isShownOnFrontPage", this.isShownOnFrontPage),
            TuplesKt.to("selectedIdsKey", this.selectedIds != null ? this.selectedIds.toArray(new Long[0]) : null)
        ));
        return fragment;
    }
}
