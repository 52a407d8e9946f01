/*
 * Declares the top-level module named app_ecwid as a shared INSTANCE that hands AppModule an array
 * of 28 dependency modules drawn from many packages.
 */
package app.di10;

import app.auth3.AppModule;
import app.branch2.FeatureBranch;
import app.customers.CustomersModule;
import app.di4.SiteSettingsFeature;
import app.features.customers.CustomersFeature;
import app.notifications2.NotificationsFeature;
import app.order.editor.OrderEditorFeature;
import app.order.receipt.ReceiptRoute;
import app.paging.PagingModule;
import app.retry.RetryTag;
import componentmodule.ComponentModule;
import featuremodule.FeatureModule;
import features.order.OrderDetailsFeature;
import features.order.address.AddressFeature;
import pelnero.OrderItemFeature;
import products.selection.ProductSelectionModule;
import survey.banner.SurveyBannerModule;

public final class SiteCardType extends AppModule {

    /**
     * Reading INSTANCE evaluates the array left to right, so each referenced class not yet
     * initialized runs its static initializer in that order. NetworkModule here itself lists
     * DomainFeature and UtilsFeature, which also appear directly, so those two modules can be
     * reached by two paths.
     */
    public static final SiteCardType INSTANCE = new SiteCardType("app_ecwid", new AppModule[]{DomainFeature.INSTANCE, NetworkModule.INSTANCE, RepositoryGroup.REPOSITORY, AnalyticsFeature.INSTANCE, UtilsFeature.INSTANCE, UiGroup.UI, ReportsFeature.INSTANCE, RetryTag.RETRY, OnboardingFeature.INSTANCE, SelectionFeature.INSTANCE, FeatureModule.INSTANCE, OrderEditorFeature.INSTANCE, AddressFeature.INSTANCE, OrderItemFeature.INSTANCE, OrderDetailsFeature.DETAILS, ComponentModule.INSTANCE, ReceiptRoute.receiptRoute, ProductSelectionModule.module, CustomersFeature.CUSTOMERS, CustomersModule.COMMON, GracePeriodGroup.GRACE_PERIOD, SiteSettingsFeature.feature, FeatureBranch.BRANCH, InstagramPromoGroup.INSTAGRAM_PROMO, PagingModule.INSTANCE, NotificationsFeature.feature, SurveyBannerModule.INSTANCE, SatisfactionFeature.INSTANCE});

    public SiteCardType(String name, AppModule[] dependencies) {
        super(name, dependencies);
    }

}
