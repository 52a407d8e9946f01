/*
 * Navigation screen that opens the product creating fragment. Its optional inputs are nullable and
 * can be reset to defaults by a bit mask, and createFragment turns any remaining nulls into 0 and
 * false.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.products.creation.view.ProductCreatingFragment;

import arguments.ArgumentProperty;
import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;

public final class ProductCreatingScreen implements FragmentScreen {
    public final Long productId;
    public final Boolean isVisible;
    public final String name;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public ProductCreatingScreen(Long productId, Boolean isVisible, String name, int defaultsMask) {
        // Bit 0x2 forces isVisible to FALSE, 0x1 clears productId and 0x4 clears name; for
        // example, mask 5 (0x1|0x4) keeps only the caller's isVisible.
        Boolean visible = ((defaultsMask & 0x2) != 0x0) ? Boolean.FALSE : isVisible;
        Long id = ((defaultsMask & 0x1) != 0x0) ? null : productId;
        String upc = ((defaultsMask & 0x4) != 0x0) ? null : name;
        this.productId = id;
        this.isVisible = visible;
        this.name = upc;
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
    public Fragment createFragment(final FragmentFactory fragmentManagerRef) {
        ProductCreatingFragment fragment = new ProductCreatingFragment();
        new ArgumentProperty<Object>("upc").setValue(fragment, this.name);
        // Nulls get primitive defaults here: a null productId is stored as 0L under "category_id"
        // and a null isVisible as false under "from_wizard", while name goes under "upc" as is.
        final long longValue = (this.productId != null) ? this.productId: 0L;
        new ArgumentProperty<Object>("category_id").setValue(fragment, longValue);
        final boolean booleanValue = (this.isVisible != null) ? this.isVisible: false;
        new ArgumentProperty<Object>("from_wizard").setValue(fragment, booleanValue);
        return fragment;
    }
}
