/*
 * Drives the notification settings screen: orders and blog switches, a sound row and an orders
 * helper text with a colored phrase. Views are captured in initViews, listeners attached in
 * onStateRestored, static texts set in setupContent, and render mirrors each
 * NotificationsSettingsViewState onto the switches, blog visibility and sound name. The view
 * model's RequestNotificationPermission command arrives in handleCommand, which asks for
 * POST_NOTIFICATIONS on Android 13 and later and otherwise opens the system notification settings.
 * onResume calls refresh on the view model, so the state is read again each time the screen comes
 * back, including after returning from those system settings.
 */
package com.ecwid.android.settings.notifications.view

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.resources.ColorResources
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.uikit.widgets.SilentSwitchCompat
import app.di10.AppResources
import databinding.NotificationsSettingsBinding
import vallato.OrderItemActionClickListener
import app.transition2.ResourceResolver
import notificationsettings.BackClickListener
import app.notifications3.BlogSwitchListener
import app.notifications3.HelpClickListener
import app.notifications3.NotificationsSettingsViewState
import app.notifications3.OrdersSwitchListener
import notificationsettings.PermissionDeniedHandler
import notificationsettings.PermissionGrantedHandler
import org.koin.android.ext.android.inject
import app.core2.PermissionRequester
import settings.SettingsLauncher as SettingsNavigator
import platform.PermissionService
import strings.StringResources
import app.api.AnalyticsTracker
import viewutils.hide
import viewutils.setVisible

internal class NotificationsSettingsFragment :
    BaseMvvmFragment<NotificationsSettingsViewState, Any, NotificationsSettingsViewModel, NotificationsSettingsBinding>() {


    /**
     * Scoped to this fragment through ViewModelProvider and created lazily on first access.
     */
    override val viewModel by lazy { ViewModelProvider(this)[NotificationsSettingsViewModel::class.java] }
    @JvmField
    val settingsNavigator = SettingsNavigator()

    private val permissionService by inject<PermissionService>()

    lateinit var card: CardWidget

    lateinit var blogSwitch: SilentSwitchCompat
    lateinit var ordersSwitch: SilentSwitchCompat

    lateinit var ordersSection: SectionWithLinearContentView

    lateinit var soundRow: OneLineView

    lateinit var blogSection: SectionWithLinearContentView

    /**
     * Built when the fragment is constructed; it asks for the single POST_NOTIFICATIONS permission
     * with the given rationale text and passes the outcome to the granted and denied handlers,
     * each holding this fragment.
     */
    private val permissionRequester = PermissionRequester(
        fragment = this,
        request = PermissionRequester.PermissionRequest.SinglePermissionRequest(
            Manifest.permission.POST_NOTIFICATIONS
        ),
        options = PermissionRequester.ActionOnPermission(
            permissionText = StringResources.alert_permission_needed_notifications,
            onGranted = PermissionGrantedHandler(this),
            onDenied = PermissionDeniedHandler(this)
        )
    )

    private val stringResolver by inject<ResourceResolver>()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): NotificationsSettingsBinding {
        return NotificationsSettingsBinding.inflate(inflater, parent, false)
    }

    override fun initViews(binding: NotificationsSettingsBinding) {
        binding as NotificationsSettingsBinding
        card = binding.card
        ordersSection = binding.ordersSection
        ordersSwitch = binding.ordersSwitch
        blogSwitch = binding.blogSwitch
        soundRow = binding.soundRow
        blogSection = binding.blogSection
    }

    override fun onStateRestored(binding: NotificationsSettingsBinding) {
        binding as NotificationsSettingsBinding
        card.setOnBackClickListener(BackClickListener(this))
        ordersSwitch.setOnCheckedChangeListener(OrdersSwitchListener(this))
        blogSwitch.setOnCheckedChangeListener(BlogSwitchListener(this))
        soundRow.setOnClickListener(HelpClickListener(this))
        ordersSection.setOnHelperClickListener(OrderItemActionClickListener(this, 1))
    }

    override fun setupLayout() {
        // Touching viewModel here forces the lazy ViewModelProvider lookup.
        viewModel.settingsStore

        // Sends queued analytics events.
        AnalyticsTracker.flush()
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: NotificationsSettingsBinding) {
        binding as NotificationsSettingsBinding

        // part2 is substituted into part1 for the open_notifications_settings placeholder, and its
        // position in the result is then looked up so it can be colored.
        val clickableText = AppResources.getString(StringResources.notification_settings_order_section_description_part2)
        val text = AppResources.getStringNamed(
            StringResources.notification_settings_order_section_description_part1,
            "open_notifications_settings" to clickableText
        )
        val start = text.indexOf(clickableText)

        // indexOf returns -1 when the phrase is not in the formatted text, and then the text is
        // shown uncolored; only the first occurrence is ever colored.
        if (start != -1) {
            // For example, text "Allow in settings" with clickable "settings" gives start 9 and
            // end 17.
            val end = start + clickableText.length
            val color = AppResources.getColor(ColorResources.u2_accent_label)
            val spannableText = SpannableStringBuilder(text).apply {
                // INCLUSIVE_EXCLUSIVE colors text later inserted at the start of the range but not
                // text inserted at its end.
                setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            ordersSection.setHelperText(spannableText)
        } else {
            ordersSection.setHelperText(text)
        }

        // The brand name fills the brand placeholder of the blog section title.
        val brandName = AppResources.getString(StringResources.brand_name)
        val blogTitle = AppResources.getStringNamed(
            StringResources.notification_settings_articles_section_title_wl,
            "brand" to brandName
        )

        blogSection.setTitle(blogTitle)
        // Hidden until render sets visibility from blogAvailable.
        blogSection.hide()
    }

    override fun render(viewState: NotificationsSettingsViewState) {
        viewState as NotificationsSettingsViewState
        // Each render writes every control, so it holds no state of its own across calls.
        blogSection.setVisible(viewState.blogAvailable)
        ordersSwitch.setCheckedSilently(viewState.ordersActive)
        blogSwitch.setCheckedSilently(viewState.blogActive)
        // The sound comes as a resource id and is resolved to its text before being shown.
        soundRow.setValueText(stringResolver.getString(viewState.ordersNotificationSoundNameResId), null)
    }

    override fun handleCommand(command: Any) {
        // The cast throws for any command that is not a NotificationsSettingsAction.
        when (command as NotificationsSettingsAction) {
            NotificationsSettingsAction.RequestNotificationPermission -> {
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
                // versions the user is sent to the system notification settings instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionRequester.requestPermissions()
                } else {
                    settingsNavigator.openNotificationSettings(requireActivity())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the state from stored preferences after a return to the screen.
        viewModel.refresh()
    }
}
