/*
 * Maps each section to the root screen shown in it and creates a new screen object on every call;
 * the reselect listener uses it to reset a section.
 */
package app.sections;

import app.navigation.OrdersRoute;
import app.navigation.StoreScreen;
import app.navigation.TodayScreen;

import app.screens.DiscountCouponsListScreenFactory;
import app.screens.ProductsScreen;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import kotlin.NoWhenBranchMatchedException;

public final class SectionFactory {
    public static final FragmentScreen create(SectionType sectionType) {
        // A null section throws NullPointerException at the switch; DISCOUNT_COUPONS maps to the
        // coupons list screen.
        switch (sectionType) {
            case TODAY:
                return new TodayScreen();
            case ORDERS:
                return new OrdersRoute();
            case PRODUCTS:
                return new ProductsScreen();
            case DISCOUNT_COUPONS:
                return new DiscountCouponsListScreenFactory();
            case STORE:
                return new StoreScreen();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
