/*
 * Shows an upsell screen for one pricing plan, driven by a shared MVI store that is obtained
 * lazily through getPresenter. The store is created and initialized only when UpsellDependencies
 * holds none. createBinding builds the binding from the inflated layout, initViews copies its
 * views into fields, and setupContent prepares resources and adapters. The fragment sends user
 * events to the store through onAction. The store calls render with view states, which fill a
 * pager of feature cards, a plan description, a feature list and the upgrade label. It calls emit
 * with one-shot states such as opening an article in a custom tab.
 */
package com.ecwid.android.ui.seldenix

import androidx.viewbinding.ViewBinding
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di10.AppResources
import app.R
import app.billing.resolution.BillingAvailabilityManager
import arguments.ArgumentDelegate
import arguments.EnumArgumentDelegate
import app.core2.CustomTabsOpener
import com.ecwid.android.analytics.AnalyticsSource
import com.ecwid.android.component.WrapContentViewPager
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import databinding.UpsaleBinding
import app.auth3.FeatureFlags
import mvi.FragmentCallbacks
import mvi.MviStore
import mvi.ScreenLifecycle
import app.profile3.AccountSettings
import app.transition2.AndroidResources as ResourceHelper
import app.transition2.ResourceResolver
import app.search.TabLayoutUtils
import app.ui.seldenix.UpsellActionClickListener as ActionClickListener
import app.ui.seldenix.UpsellDismissAction as DismissAction
import app.ui.seldenix.FeatureCardAdapter
import app.ui.seldenix.MviMessage
import app.ui.seldenix.UpsellActionReference
import seldenix.PlanFeatureProvider
import app.ui.seldenix.UpsellDependencies
import app.ui.seldenix.Feature as UpsellFeature
import seldenix.UpsellFeatureAdapter
import app.ui.seldenix.UpsellScreen as UpsellStore
import app.ui.seldenix.UpsellState as UpsellViewState
import app.features.StoreFeature as UtmSource
import views.makeVisible
import design.R as DesignR
import strings.R as StringsR

/**
 * Shows the upsell screen for one pricing plan. The store lives in UpsellDependencies and outlives
 * this fragment, so every bind and subscribe in onViewStateRestored must be undone in
 * onDestroyView.
 */
class UpsellFragment : BaseViewBindingFragmentTemplate<ViewBinding>(), ScreenLifecycle<UpsellViewState>, FragmentCallbacks<UpsellState> {

    companion object Factory
    /**
     * Argument stored under "source_utm" and turned back into the enum through valueOf on its
     * name.
     */
    private val argSourceUtm by EnumArgumentDelegate<UtmSource>("source_utm", UtmSource::valueOf)
    private val argAnalyticsSource by ArgumentDelegate<AnalyticsSource>("analytics_source")

    /**
     * Uses LazyThreadSafetyMode.NONE, so the first read must not race with another thread. When no
     * analytics source argument was passed, the store is built with an empty source string.
     */
    private val presenterLazy = lazy(LazyThreadSafetyMode.NONE) {
        val source = argAnalyticsSource?.source ?: ""
        // The store is shared and created on first use
        if (UpsellDependencies.factory == null) {
            // The shared dependency is cast to BillingAvailabilityManager; any other type throws
            // ClassCastException on this first access.
            val store = UpsellStore(source, UpsellDependencies.lazyDependency.value as BillingAvailabilityManager)
            // initialize runs before the store is published, so later fragments reuse this
            // initialized instance instead of building another.
            store.initialize()
            UpsellDependencies.factory = store
        }
        // May be a store created earlier by another fragment, built with that fragment's source.
        UpsellDependencies.factory
    }

    /**
     * Feature flags are resolved once, on the first render.
     */
    private val serviceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        an0.a_2.a(this).get<FeatureFlags>(FeatureFlags::class, null, null)
    }
    /**
     * Built when the fragment object is constructed rather than in a lifecycle callback; render
     * uses its resolver and flags for the plan feature list.
     */
    private val planFeatureProvider: PlanFeatureProvider = PlanFeatureProvider(
        an0.a_2.a(this).get<ResourceResolver>(ResourceResolver::class, null, null),
        an0.a_2.a(this).get<FeatureFlags>(FeatureFlags::class, null, null)
    )
    /**
     * Starts empty; each render replaces the items and notifies the adapter.
     */
    private val featureAdapter: UpsellFeatureAdapter = UpsellFeatureAdapter().apply { items = emptyList() }

    /**
     * Assigned in setupContent; getPlanName and render read it, so they must not run before
     * setupContent.
     */
    lateinit var resourceHelper: ResourceHelper

    /**
     * These view fields are set only in initViews; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardWidget: CardWidget
    lateinit var viewPager: WrapContentViewPager
    lateinit var tabLayout: TabLayout
    lateinit var descriptionView: TextView

    lateinit var recyclerView: RecyclerView
    lateinit var upgradeButton: MaterialButton

    /**
     * Unchecked cast of the single lazy store; every caller in this fragment gets the same
     * instance.
     */
    fun getPresenter(): MviStore<MviMessage, UpsellViewState, UpsellState> {
        return presenterLazy.value as MviStore<MviMessage, UpsellViewState, UpsellState>
    }

    /**
     * The binding must be an UpsaleBinding, or the cast throws ClassCastException.
     */
    override fun initViews(binding: ViewBinding) {
        this.cardWidget = (binding as UpsaleBinding).cardWidget
        this.tabLayout = binding.tabLayout
        this.viewPager = binding.viewPager
        this.recyclerView = binding.recyclerView
        this.descriptionView = binding.descriptionView
        this.upgradeButton = binding.upgradeButton
    }

    /**
     * Looks up each required child in turn and keeps the id of the current lookup in id, so a
     * missing view is named exactly in the thrown message. For example, a missing tab layout
     * leaves id at fragment_seldenix_list_plan_feature_tabs. The root must be a CardWidget and is
     * passed twice, as root and as card widget.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // attachToRoot is false, so container only supplies layout params and the view comes back
        // unattached.
        val view = inflater.inflate(R.layout.fragment_seldenix, container, false)
        var id = R.id.fragment_seldenix_button_switch_to_plan
        val upgradeButton = io.sentry.hints.o_2.a(id, view) as MaterialButton?
        if (upgradeButton != null) {
            val cardWidget = view as CardWidget
            id = R.id.fragment_seldenix_list_plan_feature_cards
            val viewPager = io.sentry.hints.o_2.a(id, view) as WrapContentViewPager?
            if (viewPager != null) {
                id = R.id.fragment_seldenix_list_plan_feature_tabs
                val tabLayout = io.sentry.hints.o_2.a(id, view) as TabLayout?
                if (tabLayout != null) {
                    id = R.id.fragment_seldenix_list_plan_features_description
                    val recyclerView = io.sentry.hints.o_2.a(id, view) as RecyclerView?
                    if (recyclerView != null) {
                        id = R.id.fragment_seldenix_text_plan_description
                        val descriptionView = io.sentry.hints.o_2.a(id, view) as TextView?
                        if (descriptionView != null) {
                            return UpsaleBinding(cardWidget, upgradeButton, cardWidget, viewPager, tabLayout, recyclerView, descriptionView)
                        }
                    }
                }
            }
        }
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    /**
     * Back and upgrade clicks are routed through wrapper objects that hold this fragment.
     */
    override fun onStateRestored(binding: ViewBinding) {
        this.cardWidget.setOnBackClickListener(DismissAction(this))
        this.upgradeButton.setOnClickListener(ActionClickListener(this))
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: ViewBinding) {
        // Created first because render and getPlanName read it.
        this.resourceHelper = ResourceHelper(requireContext())

        // An absent analytics source is replaced with an empty one, so the store always receives a
        // non-null source.
        getPresenter().onAction(UpsellEvent.ViewCreated(argAnalyticsSource ?: AnalyticsSource(""), argSourceUtm))
        // Pages may draw into the pager's padding and beyond their bounds, so neighbouring cards
        // can stay visible at the edges.
        viewPager.clipToPadding = false
        viewPager.clipChildren = false

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = featureAdapter

        // autoRefresh is false, so the tabs do not follow content changes within one adapter;
        // render installs a fresh adapter on every state instead.
        tabLayout.setupWithViewPager(viewPager, false)

        // isInEditMode is true in the layout editor preview, where the tint color lookup is
        // skipped.
        if (!cardWidget.isInEditMode) {
            ViewCompat.setBackgroundTintList(
                upgradeButton,
                ColorStateList.valueOf(z4.a_2.b_2.a(resourceHelper.context, DesignR.color.u2_accent_fill))
            )
        }
    }

    /**
     * Rebuilds the whole screen from each state rather than diffing against the previous one.
     */
    override fun render(state: UpsellViewState) {
        val features = if (serviceLazy.value.isExtendedCustomersEnabled()) {
            state.features
        } else {
            // Drops the extended-customers card when the flag is off. For example, [A,
            // EXTENDED_CUSTOMERS] becomes [A], which also hides the tabs.
            state.features.minus(UpsellFeature.EXTENDED_CUSTOMERS)
        }

        val adapter = FeatureCardAdapter(
            requireContext(),
            features
        )
        adapter.clickHandler = UpsellActionReference(this)
        viewPager.adapter = adapter
        // Keeps every page alive off screen; with 3 features the limit is 3.
        viewPager.offscreenPageLimit = features.size

        // Tabs appear and are configured only with two or more cards.
        val hasTabs = features.size > 1
        tabLayout.makeVisible(hasTabs)
        if (features.size > 1) {
            tabLayout.let(TabLayoutUtils::configure)
        }

        // When availableOn is null or not one of the three plans, no description id is found and
        // the view keeps its previous text.
        val textResId = state.availableOn?.let(::getDescription)
        if (textResId != null) {
            val descriptionText = SpannableString.valueOf(resourceHelper.resources.getString(textResId))
            val planName = getPlanName(state.availableOn)
            // Both spans are applied to the same range: a marketing text appearance and the
            // primary label color.
            val planNameColor = arrayOf<Any>(
                TextAppearanceSpan(context, DesignR.style.Marketing_TextAppearance_Body0),
                ForegroundColorSpan(z4.a_2.b_2.a(resourceHelper.context, DesignR.color.u2_label_primary))
            )
            // Only the first occurrence of the plan name is styled. For example, in "Upgrade to
            // Business plan" the name "Business" gives begin 11 and end 19. If the name is not
            // found, the text is shown unstyled.
            if (planName.isNotEmpty()) {
                var beginIndex = descriptionText.indexOf(planName)
                var endIndex = beginIndex + planName.length
                if (beginIndex >= 0) {
                    for (i in planNameColor.indices) {
                        // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the range joins
                        // the span but text at the end does not.
                        descriptionText.setSpan(planNameColor[i], beginIndex, endIndex,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            descriptionView.text = descriptionText
        }

        // Any other plan, or null, gives no list, which later empties the feature adapter.
        val featureResIds = when (state.availableOn) {
            AccountSettings.PricingPlan.VENTURE -> listOf(
                StringsR.string.UpsellScreen_Venture_ProductsNumber_feature,
                StringsR.string.UpsellScreen_Venture_Channels_feature,
                StringsR.string.UpsellScreen_Venture_DomainName_feature,
                StringsR.string.UpsellScreen_Venture_StockControl_feature,
                StringsR.string.UpsellScreen_Venture_Coupons_feature,
                StringsR.string.UpsellScreen_Venture_DimensionsVariations_feature,
                StringsR.string.UpsellScreen_Venture_DigitalGoods_feature,
                StringsR.string.UpsellScreen_Venture_SEO_feature,
                StringsR.string.UpsellScreen_Venture_CompareTo_feature
            )
            AccountSettings.PricingPlan.BUSINESS -> listOf(
                StringsR.string.UpsellScreen_Business_ProductsNumber_feature,
                StringsR.string.UpsellScreen_Business_PrileRa_feature,
                StringsR.string.UpsellScreen_Business_OrderEditing_feature,
                StringsR.string.UpsellScreen_Business_OrderNotes_feature,
                StringsR.string.UpsellScreen_Business_ProductVideo_feature,
                StringsR.string.UpsellScreen_Business_StaffAccount_feature,
                StringsR.string.UpsellScreen_Business_AutoEmails_feature,
                StringsR.string.UpsellScreen_Business_WholesalePrices_feature
            )
            AccountSettings.PricingPlan.UNLIMITED -> listOf(
                StringsR.string.UpsellScreen_Unlimited_ProductsNumber_feature,
                StringsR.string.UpsellScreen_Unlimited_InstantSitePages_feature,
                StringsR.string.UpsellScreen_Unlimited_AdvancedDiscounts_feature,
                StringsR.string.UpsellScreen_Unlimited_POS_feature,
                StringsR.string.UpsellScreen_Unlimited_PrioritySupport_feature,
                StringsR.string.UpsellScreen_Unlimited_ShopApp_feature,
                StringsR.string.UpsellScreen_Unlimited_Customization_feature
            )
            else -> null
        }
        // Copied into a mutable list so that one entry can be removed without touching the literal
        // list.
        val featureItems = featureResIds?.toMutableList()
        if (planFeatureProvider.featureFlags.isOrderNotesHidden()
            && featureItems != null
        ) {
            // Only the Business list holds this id; for other plans remove finds nothing and
            // changes nothing.
            featureItems.remove(StringsR.string.UpsellScreen_Business_OrderNotes_feature)
        }
        // Resolved through the provider's resolver rather than resourceHelper.
        val items = featureItems?.map {
            planFeatureProvider.resourceResolver.getString(it)
        } ?: emptyList()
        featureAdapter.items = items
        featureAdapter.notifyDataSetChanged()
        // For a null or unknown plan the name is an empty string, which is still formatted into
        // the upgrade label.
        upgradeButton.text = getPlanName(state.availableOn).let {
            resourceHelper.getStringWithArgs(
                StringsR.string.in_app_purchase_upgrade_to_plan,
                Pair("plan_name", it)
            )
        }
    }

    /**
     * Forwards the tapped card's feature to the store.
     */
    private fun onFeatureCardClick(feature: UpsellFeature) {
        getPresenter().onAction(UpsellEvent.FeatureCardClick(feature))
    }

    /**
     * The three known plans map to their name strings; anything else, including null, maps to an
     * empty string. render uses the result both to find the highlight and to build the button
     * label.
     */
    fun getPlanName(plan: AccountSettings.PricingPlan?): String {
        val resId: Int? = when (plan) {
            AccountSettings.PricingPlan.VENTURE -> StringsR.string.in_app_purchase_venture_plan_name
            AccountSettings.PricingPlan.BUSINESS -> StringsR.string.in_app_purchase_business_plan_name
            AccountSettings.PricingPlan.UNLIMITED -> StringsR.string.in_app_purchase_unlimited_plan_name
            else -> null
        }
        return resId?.let { resourceHelper.resources.getString(it) } ?: ""
    }

    @StringRes
    private fun getDescription(plan: AccountSettings.PricingPlan): Int? {
        return when (plan) {
            AccountSettings.PricingPlan.VENTURE -> StringsR.string.FeatureFlag_UpgradeVentureNoPrice_Description
            AccountSettings.PricingPlan.BUSINESS -> StringsR.string.FeatureFlag_UpgradeBusinessNoPrice_Description
            AccountSettings.PricingPlan.UNLIMITED -> StringsR.string.FeatureFlag_UpgradeUnlimitedNoPrice_Description
            else -> null
        }
    }

    override fun setupLayout() {
        // Each call reports CloseClicked to the store.
        getPresenter().onAction(UpsellEvent.CloseClicked)
    }

    override fun emit(state: UpsellState) {
        // Only OpenFeatureArticle is handled, and nothing happens while the fragment has no
        // activity.
        when (state) {
            is UpsellState.OpenFeatureArticle -> {
                val articleUrl = state.articleUrl
                activity?.let {
                    // The toolbar color is forced to be fully opaque
                    val toolbarColor = AppResources.resources.getColor(DesignR.color.u2_background) or 0xff000000.toInt()
                    val builder = w.f_2.d_2()
                    val extras = Bundle()
                    // Passes the toolbar color as a raw custom-tabs extra under the
                    // support-library key.
                    extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                    builder.d = extras
                    CustomTabsOpener()
                        .openUrl(it, builder.a(), articleUrl)
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Listeners are added here and removed in onDestroyView, so each view lifetime registers
        // once. ScreenResumed is sent after registering, so the state it produces reaches this
        // fragment.
        getPresenter().addStateListener(this)
        getPresenter().addMessageListener(this)
        getPresenter().onAction(UpsellEvent.ScreenResumed)
    }

    override fun onDestroyView() {
        // Removed before super so that the store stops rendering into views that are being
        // destroyed.
        getPresenter().removeStateListener(this)
        getPresenter().removeMessageListener(this)
        super.onDestroyView()
    }
}
