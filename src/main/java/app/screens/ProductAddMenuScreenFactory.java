/*
 * Creates the add-menu dialog fragment for a product. The product id and the chosen menu action
 * are set through the fragment's own argument properties rather than a hand-built Bundle.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.product.menu.add.ProductDetailsAddMenuDialogFragment;

import destinations.FragmentScreen;

import app.callbacks4.ClassNamed;

import product.menu.ProductMenuAction;

public final class ProductAddMenuScreenFactory implements FragmentScreen {
  private final long productId;

  private final ProductMenuAction menuOption;

  public ProductAddMenuScreenFactory(
    long productId,
    ProductMenuAction menuOption
  ) {
    this.productId = productId;
    this.menuOption = menuOption;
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
    ProductDetailsAddMenuDialogFragment fragment = new ProductDetailsAddMenuDialogFragment();
    // Each property's setValue gets the fragment itself as the owner to write to; productId is
    // autoboxed to Long on the way.
    fragment.productIdArgument.setValue(fragment, productId);
    fragment.menuActionArgument.setValue(fragment, menuOption);
    return fragment;
  }
}
