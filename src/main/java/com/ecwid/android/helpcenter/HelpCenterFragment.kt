/*
 * Runs the help center screen. It inflates the layout into a binding, wires each cell and button
 * to a click listener object, and implements HelpCenterView so the presenter can update chat
 * availability, open links and show dialogs. The presenter is attached in onStartLegacy and
 * detached in onStopLegacy, and its coroutines are launched on its nullable viewScope. The "from"
 * argument is read by several methods: it decides whether screen history is pushed and popped,
 * whether an opened event is sent, and which subscription sections and card icon appear. The
 * online chat helper text is picked in showArticle from the chat status, billing availability, a
 * remote config value and the device language.
 */
package com.ecwid.android.helpcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import arguments.ArgumentProperty
import app.session3.StoreBadgesViewModel
import app.billing.resolution.BillingAvailabilityManager
import app.bindings.SettingsScreenBinding
import chatstate.SupportChatState
import com.google.firebase.FirebaseApp as CloudApp
import com.ecwid.android.general.base.BaseCardWidget
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget
import com.ecwid.android.upgrade.UpgradeDialogHelper
import com.ecwid.android.upgrade.UpgradeDialogInfo
import com.google.android.material.button.MaterialButton
import common.FeatureFlags
import app.di10.AppResources as LegacyAppResources
import common.R
import app.core2.CustomTabsOpener
import app.core2.PlanManager
import app.helpcenter.AvailabilityStatus
import app.helpcenter.CloseFragmentAction
import app.helpcenter.FreezeSubscriptionClickListener
import app.helpcenter.HelpCenterPresenter
import app.helpcenter.HelpCenterView
import app.helpcenter.PlansAndFeaturesClickListener
import app.helpcenter.SearchClickListener
import app.helpcenter.SendFeedbackClickListener
import app.helpcenter.TopArticlesClickListener
import app.helpcenter.VideoGuidesClickListener
import app.helpcenter.ViewReceiptsClickListener
import app.history.Screen
import app.history.ScreenHistory
import io.sentry.hints.o_2
import java.util.Locale
import kotlinx.coroutines.launch
import menu.BillingCycleClickListener
import product.menu.CancelClickListener
import product.menu.DismissClickListener
import menu.OnlineChatClickListener
import menu.OnlineChatLockClickListener
import menu.ResolvePaymentErrorsClickListener
import navigation.Navigator
import product.menu.RetryClickListener
import app.ui.window.UiMessages as LegacyUiMessages
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.plan.PlanType
import app.remoteconfig.FirebaseRemoteConfigProvider as RemoteValuesComponent
import app.remoteconfig.values.ConfigValueStore as ValueHandler
import app.analytics.Screen2 as AppScreen
import app.billing.BillingStates
import support.HelpAnalyticsManager
import tabs.TabIntent
import delegates.LazyViewProperty as BindingView
import views.setVisible
import app.resources.ColorResources
import strings.R.string as StringResources

class HelpCenterFragment : BaseViewBindingFragmentTemplate<SettingsScreenBinding>(),
    HelpCenterView {
    companion object {
        /**
         * Joins the two chat hint strings with a blank line between them, so "A" and "B" give
         * "A\n\nB". setupContent uses it as the starting text, and showArticle uses it as the
         * fallback hint.
         */
        fun getOnlineChatHint(): String {
            return arrayOf(
                LegacyAppResources.getString(StringResources.help_center_hint_online_chat),
                LegacyAppResources.getString(StringResources.help_center_hint_online_chat_schedule)
            ).joinToString("\n\n")
        }
    }

    /**
     * Every use of these binding-backed views goes through a safe call, so a null result skips
     * that update instead of throwing.
     */
    private val cardWidget by BindingView { binding: SettingsScreenBinding -> binding.headerCard }
    private val subscriptionInfoSection by BindingView { binding: SettingsScreenBinding -> binding.sectionThree }
    private val plansAndFeaturesCell by BindingView { binding: SettingsScreenBinding -> binding.discountItem }
    private val billingCycleCell by BindingView { binding: SettingsScreenBinding -> binding.nameItem }
    private val purchasePlanCell by BindingView { binding: SettingsScreenBinding -> binding.quantityItem }
    private val manageSubscriptionSection by BindingView { binding: SettingsScreenBinding -> binding.sectionTwo }
    private val changePlanCell by BindingView { binding: SettingsScreenBinding -> binding.priceItem }
    private val updatePaymentDetailsCell by BindingView { binding: SettingsScreenBinding -> binding.barcodeItem }
    private val resolvePaymentErrorsCell by BindingView { binding: SettingsScreenBinding -> binding.unitItem }
    private val viewReceiptsCell by BindingView { binding: SettingsScreenBinding -> binding.skuItem }
    private val freezeSubscriptionCell by BindingView { binding: SettingsScreenBinding -> binding.taxItem }
    private val searchView by BindingView { binding: SettingsScreenBinding -> binding.notesItem }
    private val topArticlesView by BindingView { binding: SettingsScreenBinding -> binding.previewItem }
    private val videoGuidesView by BindingView { binding: SettingsScreenBinding -> binding.extraItem }
    private val sendEmailView by BindingView { binding: SettingsScreenBinding -> binding.deleteButton }
    private val onlineChatSection by BindingView { binding: SettingsScreenBinding -> binding.sectionOne }
    private val onlineChatCell by BindingView { binding: SettingsScreenBinding -> binding.contentLayout }
    private val onlineChatView by BindingView { binding: SettingsScreenBinding -> binding.saveButton }
    private val onlineChatLockView by BindingView { binding: SettingsScreenBinding -> binding.cancelButton }
    private val newMessageCounterView by BindingView { binding: SettingsScreenBinding -> binding.statusText }
    /**
     * Reads the fragment argument under the "from" key and is null when the argument was not
     * given; it is compared with screen names in onViewCreated, setupLayout, setupContent and
     * isPaidPlan.
     */
    private var argFrom: String? by ArgumentProperty<String?>("from")

    ///////////////////////////////////////////////////////////////////////////
    // DATA
    ///////////////////////////////////////////////////////////////////////////
    @JvmField
    val presenter = HelpCenterPresenter()
    /**
     * Supplies the badge state that onStateRestored collects into the new message counter.
     */
    private val viewModel: StoreBadgesViewModel by viewModel()

    /**
     * Read only in showArticle, to decide whether a blocked chat gets the premium-only hint.
     */
    private val billingAvailability: BillingAvailabilityManager by inject()
    /**
     * Works as a stack: onViewCreated pushes the help center entry and setupLayout pops it under
     * the same condition, so the two checks must stay identical.
     */
    private val analytics: ScreenHistory by inject()
    /**
     * Only its flagKeys are used, to look up the key of the Russian chat hint.
     */
    private val remoteConfig = FeatureFlags


    ///////////////////////////////////////////////////////////////////////////
    // INTERNAL LIFECYCLE
    ///////////////////////////////////////////////////////////////////////////
    override fun onStartLegacy() {
        // Attaching comes first so the view is in place before the refresh below runs.
        presenter.attach(this)

        // When viewScope is null the refresh is skipped without any error.
        presenter.viewScope?.launch { presenter.refreshView() }

        val chatAvailability = presenter.chatAvailability.getSupportChatState()
        val liveChatSettings = presenter.settings
        // The modal path needs the stored flag to be true and the chat state to be NONE. The flag
        // is then cleared whether or not the modal was launched, so later starts skip this block
        // until something sets the flag again.
        if (liveChatSettings.flagPref.getValue() && chatAvailability == SupportChatState.NONE) {
            if (presenter.repository.isRussianLocaleDisallowed) {
                presenter.viewScope?.launch { presenter.showModalOnAvailable() }
            }
            liveChatSettings.flagPref.setValue(false)
        }
    }

    override fun onStopLegacy() {
        presenter.detach()
    }

    ///////////////////////////////////////////////////////////////////////////
    // HELP CENTER VIEW - DATA
    ///////////////////////////////////////////////////////////////////////////
    override fun showArticle(status: AvailabilityStatus) {
        // REQUIRE_UPGRADE swaps the chat cell for the lock button. AVAILABLE_LATER keeps the cell
        // but disables the chat button at half opacity. Any other status shows the cell with an
        // enabled, fully opaque button.
        val blocked = status === AvailabilityStatus.REQUIRE_UPGRADE
        val afterAvailable = status === AvailabilityStatus.AVAILABLE_LATER

        onlineChatLockView?.setVisible(blocked)
        onlineChatCell?.setVisible(!blocked)
        onlineChatView?.isEnabled = !afterAvailable
        onlineChatView?.setAlpha(if (afterAvailable) 0.5f else 1f)

        // The premium-only hint is chosen only when chat is blocked and billing reports it is
        // available; in every other case the joined default hint is used.
        val blockedHint = if (blocked && BillingStates.isAvailable(billingAvailability.getAvailability())) {
            LegacyAppResources.getString(StringResources.help_center_online_chat_hint_premium_only)
        } else {
            getOnlineChatHint()
        }

        // Russian-locale hint from remote config: activated value first, then the default, else empty
        val remoteFlags = remoteConfig.flagKeys
        // Fetches the remote config component registered under "firebase" from the default app
        // instance; its value store provides both the activated source and the defaults source.
        val handler = CloudApp.getInstance().get(RemoteValuesComponent::class.java).get("firebase").valueStore
        val activatedCache = handler.activeSource
        val key = remoteFlags.ruOnlineChatFlagKey
        var onlineChatHintRU: String? = ValueHandler.getStringValue(activatedCache, key)
        if (onlineChatHintRU != null) {
            // The read is recorded only when the activated source holds the value; values taken
            // from the defaults are not recorded this way.
            handler.onValueRead(key, activatedCache.container)
        } else {
            onlineChatHintRU = ValueHandler.getStringValue(handler.defaultsSource, key)
            if (onlineChatHintRU == null) {
                // When neither source has the key, the miss is logged as a String lookup and an
                // empty hint is used, which then fails the blank check below.
                ValueHandler.logValueNotFound(key, "String")
                onlineChatHintRU = ""
            }
        }
        // The language code is compared without regard to case, so a default locale with language
        // "ru" counts as Russian.
        val isRussianLang = Locale.getDefault().language.equals("RU", true)

        // The remote Russian hint overrides the hint chosen above only when it is not blank and
        // the device language is Russian; otherwise the hint from the status checks is shown.
        if (onlineChatHintRU.isNotBlank() && isRussianLang) {
            onlineChatSection?.setHelperText(onlineChatHintRU)
        } else {
            onlineChatSection?.setHelperText(blockedHint)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsScreenBinding {
        // Inflated without attaching to the container, which only supplies layout parameters; the
        // fragment base class attaches the root.
        val view = inflater.inflate(R.layout.fragment_help_center, container, false)
        // id always holds the view currently being looked up, so after a break it names the view
        // whose lookup came back null.
        var id = R.id.fragment_help_center_button_online_chat
        // The loop body runs once. Any break jumps to the error below, and reaching the end
        // returns the finished binding.
        do {
            val onlineChatButton = o_2.a(id, view) as MaterialButton? ?: break
            id = R.id.fragment_help_center_button_online_chat_lock
            val onlineChatLockButton = o_2.a(id, view) as MaterialButton? ?: break
            id = R.id.fragment_help_center_button_send_email
            val sendEmailButton = o_2.a(id, view) as MaterialButton? ?: break
            // The root view must be a CardWidget; any other root type throws a ClassCastException
            // here, not the NullPointerException below.
            val rootCard = view as CardWidget
            id = R.id.fragment_help_center_cell_billing_cycle
            val billingCycle = o_2.a(id, view) as ListItemWidget? ?: break
            id = R.id.fragment_help_center_cell_change_plan
            val changePlan = o_2.a(id, view) as ListItemWidget? ?: break
            id = R.id.fragment_help_center_cell_freeze_subscription
            val freezeSubscription = o_2.a(id, view) as ListItemWidget? ?: break
            id = R.id.fragment_help_center_cell_online_chat
            val onlineChatLayout = o_2.a(id, view) as RelativeLayout? ?: break
            id = R.id.fragment_help_center_cell_plans_and_features
            val plansAndFeatures = o_2.a(id, view) as ListItemWidget? ?: break
            id = R.id.fragment_help_center_cell_purchase_plan
            val purchasePlan = o_2.a(id, view) as ListItemWidget? ?: break
            id = R.id.fragment_help_center_cell_resolve_payment_errors
            val resolvePaymentErrors = o_2.a(id, view) as ListItemWidget? ?: break
            id = R.id.fragment_help_center_cell_update_payment_details
            val updatePaymentDetails = o_2.a(id, view) as ListItemWidget? ?: break
            id = R.id.fragment_help_center_cell_view_receipts
            val viewReceipts = o_2.a(id, view) as ListItemWidget? ?: break
            id = R.id.fragment_help_center_image_support_team
            // The support team image must be present, but it is not passed into the binding.
            if ((o_2.a(id, view) as ImageView?) == null) break
            id = R.id.fragment_help_center_new_message_counter
            val newMessageCounter = o_2.a(id, view) as TextView? ?: break
            id = R.id.fragment_help_center_section_chat
            val chatSection = o_2.a(id, view) as SectionWithLinearContentView? ?: break
            id = R.id.fragment_help_center_section_find
            val findSection = o_2.a(id, view) as ListItemWidget? ?: break
            id = R.id.fragment_help_center_section_manage_subscription
            val manageSection = o_2.a(id, view) as SectionWithLinearContentView? ?: break
            id = R.id.fragment_help_center_section_subscription_info
            val subscriptionSection = o_2.a(id, view) as SectionWithLinearContentView? ?: break
            id = R.id.fragment_help_center_section_top_articles
            val topArticles = o_2.a(id, view) as ListItemWidget? ?: break
            id = R.id.fragment_help_center_section_video_guides
            val videoGuides = o_2.a(id, view) as ListItemWidget? ?: break
            // The arguments are positional, so their order must match the binding constructor; the
            // root card fills both the root slot and the header card slot.
            return SettingsScreenBinding(
                rootCard, onlineChatLockButton, sendEmailButton, onlineChatButton, rootCard,
                billingCycle, changePlan, freezeSubscription, onlineChatLayout, plansAndFeatures,
                purchasePlan, resolvePaymentErrors, updatePaymentDetails, viewReceipts,
                newMessageCounter, chatSection, findSection, manageSection, subscriptionSection,
                topArticles, videoGuides
            )
        } while (false)
        // Turns the failing id into its resource name so the exception names the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStateRestored(binding: SettingsScreenBinding) {
        // Each listener gets this fragment, and each cell is bound to a fixed listener type;
        // changing the layout ids means checking these pairs.
        cardWidget?.setOnBackClickListener(CloseFragmentAction(this))
        plansAndFeaturesCell?.setOnClickListener(PlansAndFeaturesClickListener(this))
        billingCycleCell?.setOnClickListener(BillingCycleClickListener(this))
        purchasePlanCell?.setOnClickListener(DismissClickListener(this))
        changePlanCell?.setOnClickListener(RetryClickListener(this))
        updatePaymentDetailsCell?.setOnClickListener(CancelClickListener(this))
        resolvePaymentErrorsCell?.setOnClickListener(ResolvePaymentErrorsClickListener(this))
        viewReceiptsCell?.setOnClickListener(ViewReceiptsClickListener(this))
        freezeSubscriptionCell?.setOnClickListener(FreezeSubscriptionClickListener(this))
        searchView?.setOnClickListener(SearchClickListener(this))
        topArticlesView?.setOnClickListener(TopArticlesClickListener(this))
        videoGuidesView?.setOnClickListener(VideoGuidesClickListener(this))
        sendEmailView?.setOnClickListener(SendFeedbackClickListener(this))
        onlineChatView?.setOnClickListener(OnlineChatClickListener(this))
        onlineChatLockView?.setOnClickListener(OnlineChatLockClickListener(this))

        // The collection runs in the view lifecycle's scope, so it stops when the view is
        // destroyed and does not write into a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // The badge counter of the help center: blank while there is nothing new or the chat is offline.
            viewModel.state.collect { badges ->
                newMessageCounterView?.text = badges.helpCenterCounter
            }
        }
    }

    override fun showLoading() {
        LegacyUiMessages.showNetworkAbsentMessage()
    }

    override fun showError(errorMessage: String) {
        // Returns without opening anything when the fragment has no activity.
        val activity = activity ?: return

        val opener = CustomTabsOpener()
        // Toolbar colour is forced to be fully opaque
        val toolbarColor = LegacyAppResources.getColor(ColorResources.u2_background) or (0xFF shl 24)
        val builder = TabIntent.Builder()
        val bundle = Bundle()
        // The colour goes into a Bundle under the custom tabs toolbar colour key, and the bundle
        // becomes the builder's colour scheme.
        bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
        builder.colorSchemeBundle = bundle
        // The errorMessage string is what gets passed to openUrl as the address to open.
        opener.openUrl(activity, builder.build(), errorMessage)
    }

    override fun closeScreen() {
        // requireActivity throws when the fragment is not attached, unlike showError, which
        // returns early in that case.
        UpgradeDialogHelper.showUpgradeDialog(requireActivity(), UpgradeDialogInfo.OnlineChat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fromScreen = argFrom
        // History is pushed only when the screen was opened with no "from" value or from the store
        // screen; other sources leave the stack untouched.
        if (fromScreen == null || fromScreen == AppScreen.STORE.screenName) {
            analytics.push(Screen.ScreenName.HELP_CENTER)
        }
    }

    override fun setupLayout() {
        // The help analytics session is closed and the manager stopped before the history pop and
        // the back navigation.
        presenter.helpAnalytics.session.close()
        HelpAnalyticsManager.stop()
        val fromScreen = argFrom
        // This matches the push condition in onViewCreated. If the two drift apart, one of them
        // acts without its partner and the history stack goes out of balance.
        if (fromScreen == null || fromScreen == AppScreen.STORE.screenName) {
            analytics.pop()
        }
        // Back, from the device's key or the card's back arrow: the screen closes once its analytics end.
        Navigator.back()
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: SettingsScreenBinding) {
        val fromScreen = argFrom
        // The opened event is sent only when a source screen was given, and only if the presenter
        // has a viewScope.
        if (fromScreen != null) {
            presenter.viewScope?.launch { presenter.sendOpenedEvent(fromScreen) }
        }
        // Two flags drive the sections. showPaid comes from the current plan type, and showFree is
        // true only when the screen was opened from billing and plans. With "from" set to that
        // screen, a paid plan shows the manage section and hides the info section, and an unpaid
        // plan does the reverse. With any other source, both sections stay hidden.
        val showPaid = PlanManager.isPlan(PlanType.PAID)
        val showFree: Boolean = isPaidPlan()
        subscriptionInfoSection?.setVisible(showFree && !showPaid)
        manageSubscriptionSection?.setVisible(showFree && showPaid)

        if (showFree) {
            // The close icon is set only for the billing and plans entry; other entries keep the
            // card's existing navigation.
            cardWidget?.setCardNavigation(BaseCardWidget.CardNavigation.SHOWN_CLOSE_ICON)
        }

        onlineChatSection?.apply {
            setHelperText(getOnlineChatHint())
            // The chat section is shown or hidden by FeatureFlags.isOwnerPlan, independently of
            // the subscription sections.
            setVisible(FeatureFlags.isOwnerPlan)
        }
    }

    override fun isPaidPlan(): Boolean {
        // A missing argument becomes an empty string, so the comparison returns false instead of
        // needing a null check.
        val arg: String = argFrom ?: ""
        return arg == AppScreen.BILLING_AND_PLANS.screenName
    }
}
