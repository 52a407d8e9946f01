/*
 * Opens the entity orders list for one discount coupon by handing the stored id and the
 * DISCOUNT_COUPON type name to the fragment's factory method. Apart from the type it mirrors the
 * customer orders screen.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.entityorders.view.EntityOrdersFragment;
import app.kind.EntityType;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class DiscountCouponEntityOrdersScreen implements FragmentScreen {
    /**
     * Passed through unchanged, with no range check here, so a zero or negative id reaches the
     * fragment as is.
     */
    public final long entityId;

    public DiscountCouponEntityOrdersScreen(long entityId) {
        this.entityId = entityId;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        // The type (by its constant's name) tells the fragment what the id belongs to.
        return EntityOrdersFragment.Companion.newInstance(entityId, EntityType.DISCOUNT_COUPON.name());
    }

    @Override
    public final String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
