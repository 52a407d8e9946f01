/*
 * Describes a navigation screen that opens ProductSelectFragment in multi-select mode for one
 * product. It places the product id and the already selected ids in the fragment's argument
 * Bundle, then sets the selection mode, the for-product flag and the request key through the
 * fragment's argument properties.
 */
package products.selection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.products.selection.view.ProductSelectFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

import app.callbacks2.SelectionMode;
import app.callbacks4.ClassNamed;
import androidx.core.os.BundleKt;
import navigation.FragmentScreen;

public final class ProductSelectByProductFactory implements FragmentScreen {

    public final long productId;
    public final List<Long> selectedIds;
    public final String selectionKey;

    public ProductSelectByProductFactory(final long productId,
                                         final List<Long> selectedIds,
                                         final String selectionKey) {
        this.productId = productId;
        this.selectedIds = selectedIds;
        this.selectionKey = selectionKey;
    }

    @NotNull
    @Override
    public final Fragment createFragment(@NotNull final FragmentFactory factory) {
        // selectedIds must be non-null here or toArray throws NullPointerException, unlike
        // ProductSelectListFactory, which substitutes an empty list.
        Long[] ids = selectedIds.toArray(new Long[0]);
        Long id = productId;

        ProductSelectFragment fragment = new ProductSelectFragment();
        // Example: productId 42 and selectedIds [1, 2] give a Bundle with "productId" = 42L and
        // "selectedIdsArgumentKey" = Long[]{1, 2}.
        fragment.setArguments(BundleKt.bundleOf(new Pair[]{
                TuplesKt.to("productId", id),
                TuplesKt.to("selectedIdsArgumentKey", ids)}));

        fragment.selectionModeArgument.setValue(fragment, SelectionMode.MULTIPLE_SELECT);
        fragment.forProductArgument.setValue(fragment, Boolean.TRUE);
        String requestKey = selectionKey;
        fragment.requestKeyArgument.setValue(fragment, requestKey);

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
