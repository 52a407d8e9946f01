/*
 * Holds the static catalog of paid pricing plans for billing screens: an ordered list of three
 * plans, a default plan, and a per-plan feature list built once in the static initializer. The
 * lookup methods turn a plan into its feature list, display name or description. For FREE and
 * OTHER, or any plan missing from the map, they report a non-fatal error through the shared
 * exceptions manager and return an empty list or empty string instead of throwing. Only resource
 * ids are stored, and text is fetched from AppResources at call time.
 */
package app.billing;

import com.ecwid.android.utils.NonFatalExceptionsManager;

import strings.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.di10.AppResources;
import app.billing.util.BillingNonFatalReporter;
import app.profile3.AccountSettings;

public final class BillingPlans {

    /**
     * The order is VENTURE, BUSINESS, UNLIMITED. FREE and OTHER are left out, and these same three
     * plans are the only keys given features in featuresByPlan.
     */
    public static final List<AccountSettings.PricingPlan> plans = CollectionsKt.listOf(
            AccountSettings.PricingPlan.VENTURE,
            AccountSettings.PricingPlan.BUSINESS,
            AccountSettings.PricingPlan.UNLIMITED
    );

    public static final NonFatalExceptionsManager exceptionsManager = NonFatalExceptionsManager.INSTANCE;

    /**
     * BUSINESS is one of the three catalog plans, so the name, description and feature lookups for
     * it find real entries without any error report.
     */
    public static final AccountSettings.PricingPlan defaultPlan = AccountSettings.PricingPlan.BUSINESS;

    /**
     * Filled once in the static block with exactly three keys. Each value begins with one
     * free-tier entry flagged true, followed by the plan's own entries flagged false. Any other
     * key makes get return null.
     */
    public static final EnumMap<AccountSettings.PricingPlan, List<PlanFeature>> featuresByPlan;

    static {
        // Venture features have no subtitle. Each resource id becomes a PlanFeature with a null
        // second argument and a false flag, so 4 ids give 4 entries, or 5 once the free entry is
        // added.
        List venture = CollectionsKt.listOf(
                Integer.valueOf(R.string.Billing_Plans_Venture_Features_Channels),
                Integer.valueOf(R.string.Billing_Plans_Venture_Features_Discounts),
                Integer.valueOf(R.string.Billing_Plans_Venture_Features_Traffic),
                Integer.valueOf(R.string.Billing_Plans_Venture_Features_Inventory)
        );
        // collectionSizeOrDefault returns the list's own size here (4), because the list is a
        // Collection; 10 is only the fallback for non-collection iterables.
        ArrayList venturePlanFeatures = new ArrayList(CollectionsKt.collectionSizeOrDefault(venture, 10));
        Iterator ventureIterator = venture.iterator();
        while (ventureIterator.hasNext()) {
            Number item = (Number) ventureIterator.next();
            int it = item.intValue();
            venturePlanFeatures.add(new PlanFeature(it, (Integer) null, false));
        }

        AccountSettings.PricingPlan plan = AccountSettings.PricingPlan.VENTURE;
        List ventureFree = CollectionsKt.listOf(new PlanFeature(R.string.Billing_Plans_Venture_Features_Free, (Integer) null, true));
        // plus builds a new list with ventureFree first, so the free-tier entry sits at index 0
        // ahead of the four plan entries.
        List ventureFeatures = CollectionsKt.plus((Collection) ventureFree, (Iterable) venturePlanFeatures);
        Pair venturePair = TuplesKt.to(plan, ventureFeatures);

        // Business has 7 plan-specific entries, which gives 8 in total with its free entry.
        List business = CollectionsKt.listOf(
                Integer.valueOf(R.string.Billing_Plans_Business_Features_Marketplaces),
                Integer.valueOf(R.string.Billing_Plans_Business_Features_SellOnTheGo),
                Integer.valueOf(R.string.Billing_Plans_Business_Features_MarketingEmails),
                Integer.valueOf(R.string.Billing_Plans_Business_Features_Wholesale),
                Integer.valueOf(R.string.Billing_Plans_Business_Features_CartRecovery),
                Integer.valueOf(R.string.Billing_Plans_Business_Features_StaffAccounts),
                Integer.valueOf(R.string.Billing_Plans_Business_Features_PhoneSupport)
        );
        ArrayList businessPlanFeatures = new ArrayList(CollectionsKt.collectionSizeOrDefault(business, 10));
        Iterator businessIterator = business.iterator();
        while (businessIterator.hasNext()) {
            Number item = (Number) businessIterator.next();
            int it = item.intValue();
            businessPlanFeatures.add(new PlanFeature(it, (Integer) null, false));
        }

        AccountSettings.PricingPlan businessPlan = AccountSettings.PricingPlan.BUSINESS;
        List businessFree = CollectionsKt.listOf(new PlanFeature(R.string.Billing_Plans_Business_Features_Free, (Integer) null, true));
        List businessFeatures = CollectionsKt.plus((Collection) businessFree, (Iterable) businessPlanFeatures);
        Pair businessPair = TuplesKt.to(businessPlan, businessFeatures);

        // Unlike the other two plans, each Unlimited entry pairs a title id with a subtitle id.
        // The loop below unpacks each pair and passes the subtitle as the PlanFeature's second
        // argument. The Unlimited free entry also carries a subtitle.
        List unlimited = CollectionsKt.listOf(
                TuplesKt.to(R.string.Billing_Plans_Unlimited_Features_POS, R.string.Billing_Plans_Unlimited_Features_POS_Subtitle),
                TuplesKt.to(R.string.Billing_Plans_Unlimited_Features_ShopApp, R.string.Billing_Plans_Unlimited_Features_ShopApp_Subtitle),
                TuplesKt.to(R.string.Billing_Plans_Unlimited_Features_Support, R.string.Billing_Plans_Unlimited_Features_Support_Subtitle),
                TuplesKt.to(R.string.Billing_Plans_Unlimited_Features_CustomDevelopment, R.string.Billing_Plans_Unlimited_Features_CustomDevelopment_Subtitle)
        );
        ArrayList unlimitedPlanFeatures = new ArrayList(CollectionsKt.collectionSizeOrDefault(unlimited, 10));
        Iterator unlimitedIterator = unlimited.iterator();
        while (unlimitedIterator.hasNext()) {
            Pair item = (Pair) unlimitedIterator.next();
            int it = ((Number) item.getFirst()).intValue();
            unlimitedPlanFeatures.add(new PlanFeature(it, (Integer) item.getSecond(), false));
        }

        // The free-tier feature always comes first, followed by the plan's own features
        Pair[] pairs = new Pair[] {
                venturePair,
                businessPair,
                TuplesKt.to(AccountSettings.PricingPlan.UNLIMITED, CollectionsKt.plus((Collection) CollectionsKt.listOf(new PlanFeature(R.string.Billing_Plans_Unlimited_Features_Free, Integer.valueOf(R.string.Billing_Plans_Unlimited_Features_Free_Subtitle), true)), (Iterable) unlimitedPlanFeatures))
        };

        // putAll copies the three pairs into an EnumMap. Iteration over it therefore follows the
        // enum's declaration order, not the order of the array.
        EnumMap featuresMap = new EnumMap(AccountSettings.PricingPlan.class);
        MapsKt.putAll(featuresMap, pairs);

        featuresByPlan = featuresMap;
    }

    /**
     * Returns the stored list itself. For any plan that is not one of the three keys, it reports a
     * non-fatal and returns an empty list; for example, FREE yields a report and an empty list.
     */
    public static final List<PlanFeature> getGainedFeatures(AccountSettings.PricingPlan plan) {
        List result = (List) featuresByPlan.get(plan);
        if (result == null) {
            String errorMessage = "Gained features list requested for plan " + plan + " that shouldn't be displayed. Please check and fix.";
            BillingNonFatalReporter.reportNonFatal(exceptionsManager, errorMessage);
        }

        return result == null ? CollectionsKt.emptyList() : result;
    }

    /**
     * Maps each catalog plan to a name resource id. FREE and OTHER report a non-fatal and use 0 as
     * a sentinel, which the return line turns into an empty string without a resource lookup. The
     * default branch throws for any constant not listed here.
     */
    public static final String getPlanName(AccountSettings.PricingPlan plan) {

        int result;
        switch (plan) {
            case VENTURE:
                result = R.string.in_app_purchase_venture_plan_name;
                break;
            case BUSINESS:
                result = R.string.in_app_purchase_business_plan_name;
                break;
            case UNLIMITED:
                result = R.string.in_app_purchase_unlimited_plan_name;
                break;
            case FREE:
            case OTHER:
                String errorMessage = "UI name requested for plan " + plan + " that shouldn't be displayed. Please check and fix.";
                BillingNonFatalReporter.reportNonFatal(exceptionsManager, errorMessage);
                result = 0;
                break;
            default:
                throw new NoWhenBranchMatchedException();}

        return result == 0 ? "" : AppResources.INSTANCE.getString(result);
    }

    /**
     * Same scheme as getPlanName, but with description ids and its own error text; 0 again means
     * an empty string is returned.
     */
    public static final String getDescription(AccountSettings.PricingPlan plan) {

        int result;
        switch (plan) {
            case VENTURE:
                result = R.string.Billing_Plans_Venture_Description;
                break;
            case BUSINESS:
                result = R.string.Billing_Plans_Business_Description;
                break;
            case UNLIMITED:
                result = R.string.Billing_Plans_Unlimited_Description;
                break;
            case FREE:
            case OTHER:
                String errorMessage = "Description requested for plan " + plan + " that shouldn't be displayed. Please check and fix.";
                BillingNonFatalReporter.reportNonFatal(exceptionsManager, errorMessage);
                result = 0;
                break;
            default:
                throw new NoWhenBranchMatchedException();}

        return result == 0 ? "" : AppResources.INSTANCE.getString(result);
    }
}
