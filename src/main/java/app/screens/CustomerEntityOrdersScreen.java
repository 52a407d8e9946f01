package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.entityorders.view.EntityOrdersFragment;
import app.kind.EntityType;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.reflect.KProperty;

/**
 * Lists orders linked to one customer. The same fragment serves coupons, and only the entity type
 * set below tells them apart.
 */
public final class CustomerEntityOrdersScreen implements FragmentScreen {
    public final long customerId;

    public CustomerEntityOrdersScreen(long customerId) {
        this.customerId = customerId;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        EntityOrdersFragment.Companion.getClass();
        EntityType entityType = EntityType.CUSTOMER;
        EntityOrdersFragment data = new EntityOrdersFragment();
        KProperty<Object>[] properties = EntityOrdersFragment.properties;
        KProperty<Object> property = properties[0];
        Long id = customerId;
        // The id and type are set together before return. Without the type, a customer id could
        // not be told apart from a coupon id.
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
