/*
 * Creates a CategoriesSelectFragment for one product, with related-category mode switched on and
 * at most one category preselected. createFragment turns the optional selectedCategoryId into an
 * array argument.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import bundles.BundleBuilder;

import com.ecwid.android.ui.selection2.view.category.CategoriesSelectFragment;

import destinations.FragmentScreen;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import app.callbacks4.ClassNamed;

public final class CategoriesSelectScreenFactory implements FragmentScreen {
  private final long productId;

  /**
   * Nullable: null means no category is preselected.
   */
  private final Long selectedCategoryId;

  public CategoriesSelectScreenFactory(
    long productId,
    Long selectedCategoryId
  ) {
    this.productId = productId;
    this.selectedCategoryId = selectedCategoryId;
  }

  @Override
  public String getScreenName() {
    return ClassNamed.Names.classNameOf(this);
  }

  @Override
  public boolean shouldAddToBackStack() {
    return true;
  }

  @Override
  public Fragment createFragment(FragmentFactory fragmentFactory) {
    // listOfNotNull drops a null, so the list is empty for null and holds exactly one id
    // otherwise.
    List<Long> list = CollectionsKt.listOfNotNull(selectedCategoryId);
    Fragment fragment = new CategoriesSelectFragment();
    // selectedIdsKey receives a Long[]: 42L gives [42], and null gives an empty array.
    fragment.setArguments(BundleBuilder.bundleOf(
      TuplesKt.to("productIdKey", productId),
      TuplesKt.to("isForRelatedCategoryKey", Boolean.TRUE),
      TuplesKt.to("selectedIdsKey", list != null ? list.toArray(new Long[0]) : null)
    ));
    return fragment;
  }
}
