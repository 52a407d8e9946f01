/*
 * Creates the product-details pager for one product id through PagerFragment's companion factory
 * and the ProductPagesProvider singleton, then writes one extra argument onto the new instance.
 * Every pager built here is marked as a sample, whatever the productId.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.pager.fragment.PagerFragment;
import com.ecwid.android.ui.product.productdetails.view.pager.ProductDetailsPagerFragment;
import com.ecwid.android.ui.product.productdetails.view.pager.ProductPagesProvider;

import arguments.ArgumentProperty;
import destinations.FragmentScreen;

import app.callbacks4.ClassNamed;

public final class ProductDetailsPagerScreenFactory implements FragmentScreen {
  private final long productId;

  public ProductDetailsPagerScreenFactory(long productId) {
    this.productId = productId;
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
    // The cast throws ClassCastException unless newInstance returns a ProductDetailsPagerFragment
    // for this provider.
    ProductDetailsPagerFragment fragment = (ProductDetailsPagerFragment) PagerFragment.Companion.newInstance(
      productId,
      ProductPagesProvider.INSTANCE
    );
    // Sets the pager's one flag (arg_is_sample) on the new instance before it is returned.
    new ArgumentProperty<Object>("arg_is_sample").setValue(fragment, Boolean.TRUE);
    return fragment;
  }
}
