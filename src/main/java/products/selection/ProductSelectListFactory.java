/*
 * Describes a navigation screen that opens ProductSelectFragment over the whole product list, with
 * no product id and no for-product flag. The chosen ids go into the argument Bundle, while the
 * selection mode and request key go through the fragment's argument properties.
 */
package products.selection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.products.selection.view.ProductSelectFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import app.callbacks2.SelectionMode;
import app.callbacks4.ClassNamed;
import androidx.core.os.BundleKt;
import navigation.FragmentScreen;

public final class ProductSelectListFactory implements FragmentScreen {

    public final String selectionKey;
    public final List<Long> selectedIds;
    public final boolean singleSelect;

    public ProductSelectListFactory(final String selectionKey,
                                    final List<Long> selectedIds,
                                    final boolean singleSelection) {
        this.selectionKey = selectionKey;
        this.selectedIds = selectedIds;
        this.singleSelect = singleSelection;
    }

    @NotNull
    @Override
    public final Fragment createFragment(@NotNull final FragmentFactory factory) {
        // A null list becomes empty, so the fragment always gets an id array, possibly of length
        // zero.
        final List<Long> idsList = selectedIds == null ? CollectionsKt.emptyList() : selectedIds;
        // Converting through a primitive long array unboxes each id, so a null element throws
        // NullPointerException; [3, 7] becomes Long[]{3, 7}.
        final Long[] ids = ArraysKt.toTypedArray(CollectionsKt.toLongArray(idsList));

        ProductSelectFragment fragment = new ProductSelectFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair[]{TuplesKt.to("selectedIdsArgumentKey", ids)}));

        // The constructor's singleSelection flag alone picks the mode; passing false gives
        // multi-select.
        SelectionMode selectionMode = singleSelect ? SelectionMode.SINGLE_SELECT : SelectionMode.MULTIPLE_SELECT;
        fragment.selectionModeArgument.setValue(fragment, selectionMode);
        final String requestKey = selectionKey;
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
