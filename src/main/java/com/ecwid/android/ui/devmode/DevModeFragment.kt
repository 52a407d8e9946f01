/*
 * Developer screen built on BaseViewBindingFragmentTemplate. createBinding inflates the layout and
 * resolves eleven required views, nine buttons and two switches, into a DevModeBinding. It throws
 * with the resource name of the first one missing. setupContent sets the toolbar title, starts an
 * asynchronous label task and sets both switches from the showRateInquirer and showBlogInquirer
 * preferences. onStateRestored attaches a listener to the toolbar, both switches and all nine
 * buttons; ten of these twelve listeners hold a reference to this fragment, and one of them also
 * holds the binding.
 */
package com.ecwid.android.ui.devmode

import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.bindings.DevModeBinding
import com.ecwid.android.data.orders.api.network.OrdersNetworkApi
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.SwitchWidget
import com.google.android.material.button.MaterialButton
import app.couponslist.CouponClickListener
import app.devmode.DevModeBackAction
import app.devmode.DevModeBindingListener
import app.devmode.DevModeClickListener
import app.devmode.DevModeRateSwitchListener
import app.devmode.DevModeResetListener
import app.devmode.DevModeSwitchListener
import app.devmode.NonBlankTextSetter
import app.devmode.OrderIncompleteLabel
import io.sentry.hints.o_2
import app.notifications2.NotificationHelper
import org.koin.android.ext.android.inject
import app.orders.OrdersStorage
import app.prefs.PreferencesStore
import productdetails.DevModeActionListener
import productdetails.DevModeQuaternaryListener
import productdetails.DevModeSecondaryListener
import productdetails.DevModeTertiaryListener
import productdetails.DevModeToggleListener
import resources.LayoutIds
import app.di10.StringIds
import app.di10.ViewIds
import chat.support.SupportModel
import app.core2.subscribeAsync

class DevModeFragment :
    BaseViewBindingFragmentTemplate<DevModeBinding>() {

    /**
     * Created per fragment instance rather than injected; its preferences supply the two switch
     * flags.
     */
    internal val preferences = PreferencesStore()

    /**
     * inject() resolves from Koin on first access, not when the fragment is constructed.
     */
    internal val modeRepository: SupportModel by inject()

    internal val orderNotifier: NotificationHelper by inject()

    /**
     * by lazy creates the instance on first access and returns that same instance afterwards.
     */
    internal val analyticsService by lazy { OrdersStorage() }

    internal val ordersClient by lazy { OrdersNetworkApi() }

    override fun setupLayout() {
        AnalyticsTracker.track()
    }

    /**
     * attachToRoot is false: the container only supplies layout params, and the view is returned
     * unattached inside the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DevModeBinding {
        val view = inflater.inflate(LayoutIds.fragment_dev_mode, container, false)
        // missingId is updated before each lookup, so the exception at the end names the view
        // whose lookup returned null.
        var missingId = ViewIds.fragment_dev_mode_button_incomplete_order
        val incompleteOrderButton = o_2.a(missingId, view) as MaterialButton?
        if (incompleteOrderButton != null) {
            missingId = ViewIds.fragment_dev_mode_button_widget_crash
            val crashButton = o_2.a(missingId, view) as MaterialButton?
            if (crashButton != null) {
                missingId = ViewIds.fragment_dev_mode_button_widget_hide_all_notifications
                val hideAllButton = o_2.a(missingId, view) as MaterialButton?
                if (hideAllButton != null) {
                    missingId = ViewIds.fragment_dev_mode_button_widget_reset_chat_notification
                    val resetChatButton = o_2.a(missingId, view) as MaterialButton?
                    if (resetChatButton != null) {
                        missingId = ViewIds.fragment_dev_mode_button_widget_send_blog_notification
                        val sendBlogButton = o_2.a(missingId, view) as MaterialButton?
                        if (sendBlogButton != null) {
                            missingId = ViewIds.fragment_dev_mode_button_widget_send_chat_notification
                            val sendChatButton = o_2.a(missingId, view) as MaterialButton?
                            if (sendChatButton != null) {
                                missingId = ViewIds.fragment_dev_mode_button_widget_send_order_notification
                                val sendOrderButton = o_2.a(missingId, view) as MaterialButton?
                                if (sendOrderButton != null) {
                                    missingId =
                                        ViewIds.fragment_dev_mode_button_widget_send_order_reminder_notification
                                    val sendOrderReminderButton = o_2.a(missingId, view) as MaterialButton?
                                    if (sendOrderReminderButton != null) {
                                        missingId = ViewIds.fragment_dev_mode_button_widget_trial_end
                                        val trialEndButton = o_2.a(missingId, view) as MaterialButton?
                                        if (trialEndButton != null) {
                                            // The root cast runs only after all nine buttons were
                                            // found, so a missing button is reported before a
                                            // wrong root type; a root that is not a CardWidget
                                            // throws ClassCastException.
                                            val root = view as CardWidget
                                            missingId = ViewIds.fragment_dev_mode_switchwidget_blog
                                            val blogSwitch = o_2.a(missingId, view) as SwitchWidget?
                                            if (blogSwitch != null) {
                                                missingId = ViewIds.fragment_dev_mode_switchwidget_rate
                                                val rateSwitch = o_2.a(missingId, view) as SwitchWidget?
                                                if (rateSwitch != null) {
                                                    // Reached only when every lookup succeeded; any
                                                    // failed null check falls through to the throw
                                                    // below.
                                                    return DevModeBinding(
                                                        root, incompleteOrderButton, crashButton,
                                                        hideAllButton, resetChatButton, sendBlogButton,
                                                        sendChatButton, sendOrderButton, sendOrderReminderButton,
                                                        trialEndButton, root, blogSwitch, rateSwitch
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into the view's full resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Nothing to prepare here; content is set in setupContent and listeners in onStateRestored.
     */
    override fun initViews(binding: DevModeBinding) {
        //no-op
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: DevModeBinding) {
        binding.toolbar.setTitle(StringIds.dev_mode_title)
        // The label is worked out off the main thread (OrderIncompleteLabel) and shown when it is not blank.
        subscribeAsync(
            NonBlankTextSetter(binding),
            task = OrderIncompleteLabel(this)
        )

        with(binding) {
            // Both flags default to false when never stored, so on a first run neither switch is
            // checked.
            rateSwitch.setChecked(preferences.preferences.getBoolean("showRateInquirer", false))
            blogSwitch.setChecked(preferences.preferences.getBoolean("showBlogInquirer", false))
        }
    }

    /**
     * Each view gets a new listener instance every time this runs; the listeners that hold this
     * fragment keep it reachable for as long as the views hold them.
     */
    override fun onStateRestored(binding: DevModeBinding) {
        with(binding) {
            toolbar.setOnBackClickListener(DevModeBackAction(this@DevModeFragment))
            rateSwitch.setOnCheckedChangeListener(
                DevModeSwitchListener(
                    this@DevModeFragment,
                    )
            )
            blogSwitch.setOnCheckedChangeListener(
                DevModeRateSwitchListener(
                    this@DevModeFragment,
                    )
            )
            // DevModeClickListener and DevModeResetListener take no arguments, so they hold
            // neither this fragment nor the binding.
            trialEndButton.setOnClickListener(DevModeClickListener())
            // The integer after the fragment goes to each listener's constructor; every one passes
            // 1 except the sendChatButton listener, which gets 2.
            sendOrderButton.setOnClickListener(CouponClickListener(this@DevModeFragment, 1))
            sendChatButton.setOnClickListener(DevModeSecondaryListener(
               this@DevModeFragment, 2))
            sendBlogButton.setOnClickListener(DevModeTertiaryListener(this@DevModeFragment, 1))
            sendOrderReminderButton.setOnClickListener(DevModeActionListener(this@DevModeFragment, 1))
            resetChatButton.setOnClickListener(DevModeQuaternaryListener(this@DevModeFragment, 1))
            hideAllButton.setOnClickListener(DevModeToggleListener(this@DevModeFragment, 1))
            crashButton.setOnClickListener(DevModeResetListener())
            // The only listener given the binding as well as the fragment.
            incompleteOrderButton.setOnClickListener(DevModeBindingListener(binding, this@DevModeFragment))
        }
    }
}
