/*
 * Opens the add-to-category menu dialog for one category by packing that category's id and its
 * product ids into the dialog fragment's arguments. The category is kept from construction and is
 * read only when a creates the fragment.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.categories.adding.CategoriesAddMenuDialogFragment;
import com.ecwid.android.data.categories.objects.Category;

import java.util.Collection;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class CategoriesAddMenuScreen implements wc0.e_2 {
    /**
     * Must be non-null, because a dereferences it to read categoryId and productIds.
     */
    public final Category category;

    public CategoriesAddMenuScreen(Category category) {
        super();
        this.category = category;
    }

    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        CategoriesAddMenuDialogFragment menuDialogFragment = new CategoriesAddMenuDialogFragment();
        // The store-front flag is always false here, and the product id collection is copied into
        // a long array, e.g. ids [3, 8] become long[]{3, 8}.
        menuDialogFragment.setArguments(androidx.core.os.BundleKt.bundleOf(TuplesKt.to("category_id_arg", this.category.categoryId), TuplesKt.to("is_store_front_arg", false), TuplesKt.to("selected_products_ids_arg", CollectionsKt.toLongArray((Collection) this.category.productIds))));
        return (Fragment) menuDialogFragment;
    }

    @Override
    public final String c() {
        return com.github.terrakok.cicerone.Screen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean d() {
        return true;
    }
}
