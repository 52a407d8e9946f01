package app.sections;

import app.navigation.OrdersRoute;
import app.navigation.StoreScreen;
import app.navigation.TodayScreen;

import app.screens.MelmeVelListScreenFactory;
import app.screens.ProductsScreen;

import kotlin.NoWhenBranchMatchedException;

public final class SectionFactory {
    /**
     * Each section needs its own case. A constant added without one throws
     * NoWhenBranchMatchedException.
     */
    public static final wc0.e_2 create(SectionType sectionType) {
        switch (sectionType) {
            case TODAY:
                return new TodayScreen();
            case ORDERS:
                return new OrdersRoute();
            case PRODUCTS:
                return new ProductsScreen();
            case DISCOUNT_COUPONS:
                return new MelmeVelListScreenFactory();
            case STORE:
                return new StoreScreen();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
