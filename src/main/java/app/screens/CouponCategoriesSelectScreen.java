/*
 * Navigation screen that opens the category selection fragment for a coupon, handing it the coupon
 * id and the ids already selected.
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

public final class CouponCategoriesSelectScreen implements FragmentScreen {
    public final long couponId;
    public final List<Long> selectedIds;

    /**
     * The argument order is selectedIds first and couponId second.
     */
    public CouponCategoriesSelectScreen(List<Long> selectedIds, long couponId) {
        this.couponId = couponId;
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
    public Fragment createFragment(FragmentFactory fragmentManager) {
        final CategoriesSelectFragment fragment = new CategoriesSelectFragment();
        // The coupon id goes under "couponIdKey", and selectedIds is turned into a Long[] under
        // "selectedIdsKey", so [3, 7] becomes {3L, 7L}; a null list stays null rather than
        // becoming an empty array.
        fragment.setArguments(BundleBuilder.bundleOf(
                TuplesKt.to("couponIdKey", this.couponId),
                TuplesKt.to("selectedIdsKey", (this.selectedIds != null) ? this.selectedIds.toArray(new Long[0]) : null)
        ));
        return fragment;
    }
}
