/*
 * Describes a navigation screen that opens ProductsSortListFragment for one product, passing the
 * product id and the current selected ids as an argument Bundle. Unlike the selection factories,
 * it sets no selection mode or request key.
 */
package products.selection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.products.relatedproducts.ProductsSortListFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

import app.callbacks4.ClassNamed;
import androidx.core.os.BundleKt;
import navigation.FragmentScreen;

public final class ProductSortListFactory implements FragmentScreen {

    public final List<Long> selectedIds;
    public final long productId;

    public ProductSortListFactory(final List<Long> selectedIds, final long productId) {
        this.selectedIds = selectedIds;
        this.productId = productId;
    }

    @NotNull
    @Override
    public final Fragment createFragment(@NotNull final FragmentFactory factory) {
        Long id = productId;
        // selectedIds must not be null; toArray keeps the list's order, so [5, 9] arrives as
        // Long[]{5, 9} under "selectedIdsArgumentKey".
        Long[] ids = selectedIds.toArray(new Long[0]);

        ProductsSortListFragment fragment = new ProductsSortListFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair[]{
                TuplesKt.to("productId", id),
                TuplesKt.to("selectedIdsArgumentKey", ids)}));

        return fragment;
    }

    @Override
    public final boolean isSingleton() {
        return true;
    }

    @NotNull
    @Override
    public final String getKey() {
        return getClass().getName();
    }
}
