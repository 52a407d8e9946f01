package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.entityorders.view.EntityOrdersFragment;
import app.kind.EntityType;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.reflect.KProperty;

/**
 * Lists orders linked to one discount coupon. The customer screen uses the same fragment and
 * differs only in entity type.
 */
public final class DiscountCouponEntityOrdersScreen implements FragmentScreen {
    public final long entityId;

    public DiscountCouponEntityOrdersScreen(long entityId) {
        this.entityId = entityId;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        EntityOrdersFragment.Companion.getClass();
        EntityType entityType = EntityType.DISCOUNT_COUPON;
        EntityOrdersFragment data = new EntityOrdersFragment();
        KProperty<Object>[] properties = EntityOrdersFragment.properties;
        KProperty<Object> property = properties[0];
        Long id = entityId;
        // Both arguments are set before return. The id alone is ambiguous, since the same fragment
        // also receives customer ids.
        data.entityIdArgDelegate.setValue(data, id);
        KProperty<Object> property1 = properties[1];
        data.entityTypeArgDelegate.setValue(data, entityType);
        return data;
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
