package com.ecwid.android.whitelabelwelcome

import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import app.account2.StoreStateHolder
import app.di10.AppResources
import app.core.LayoutIds
import app.core.UI
import app.di10.ViewIds
import app.logging.Logger
import app.core2.CustomTabsOpener
import app.core2.SuspendedToastMessage
import app.strings.StringResources
import app.ui.lambdas.LoginWithEmailListener
import app.ui.lambdas.LoginWithQrListener
import app.ui.window.NetworkUtils
import app.views.ViewUtils
import com.ecwid.android.deeplinks.activities.AuthHandlerActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import io.sentry.hints.o_2

/**
 * Abstract base class for white-label welcome screens.
 *
 * This activity provides:
 * - Login with QR code button
 * - Login with Email button
 * - Support for hint text display
 * - Loading state handling
 * - Suspended store handling
 *
 * White-label activities must override:
 * - [getLogoResId] - Custom logo drawable resource
 * - [getHintText] - Optional hint text displayed to users (default: none)
 * - [getTitleText] - Title message for the welcome screen
 */
abstract class AbstractWhiteLabelWelcomeActivity : AuthHandlerActivity() {

    companion object {
        @JvmField
        val NO_FLAGS: Int = 0
    }

    override fun isNavigationEnabled(): Boolean = true

    /**
     * Back is disabled on this screen, so it cannot be dismissed by the back action.
     */
    override fun isBackAllowed(): Boolean = false

    /** Opens the sign-up page in a custom tab (WelcomeSignupAction). */
    val customTabsOpener = CustomTabsOpener()

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var logoImage: ImageView
    private lateinit var titleText: TextView
    private lateinit var loginGroup: Group
    private lateinit var loginWithQrButton: MaterialButton
    private lateinit var loginWithEmailButton: MaterialButton
    private lateinit var hintCard: MaterialCardView
    private lateinit var hintText: TextView
    private lateinit var progressBar: ProgressBar

    private val log = Logger("WhiteLabelWelcomeActivity")

    /**
     * Read once on first use. Missing extras or a missing key give false.
     */
    private val showSuspended: Boolean by lazy {
        intent?.extras?.getBoolean("showSuspended") ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is inflated with no parent. The cast throws if the layout root is not a
        // ConstraintLayout.
        val view = layoutInflater.inflate(LayoutIds.activity_white_label_welcome, null, false)
        val layout = view as ConstraintLayout

        // Every child below is required; a missing one fails with its resource name
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // Each lookup is cast as nullable, so an absent view reaches missingView and throws with
        // its resource name instead of failing later.
        val emailButton = o_2.a(ViewIds.activity_white_label_welcome_button_login_with_email, view) as MaterialButton?
            ?: missingView(ViewIds.activity_white_label_welcome_button_login_with_email)
        val qrButton = o_2.a(ViewIds.activity_white_label_welcome_button_login_with_qr, view) as MaterialButton?
            ?: missingView(ViewIds.activity_white_label_welcome_button_login_with_qr)
        val hintCardView = o_2.a(ViewIds.activity_white_label_welcome_card_hint, view) as MaterialCardView?
            ?: missingView(ViewIds.activity_white_label_welcome_card_hint)
        val groupLogin = o_2.a(ViewIds.activity_white_label_welcome_group_login, view) as Group?
            ?: missingView(ViewIds.activity_white_label_welcome_group_login)
        // The guideline is only checked for presence. It is never stored or used in code.
        if (o_2.a(ViewIds.activity_white_label_welcome_guideline_center, view) as Guideline? == null) {
            missingView(ViewIds.activity_white_label_welcome_guideline_center)
        }
        val logoView = o_2.a(ViewIds.activity_white_label_welcome_image_logo, view) as ImageView?
            ?: missingView(ViewIds.activity_white_label_welcome_image_logo)
        val progress = o_2.a(ViewIds.activity_white_label_welcome_progress_bar, view) as ProgressBar?
            ?: missingView(ViewIds.activity_white_label_welcome_progress_bar)
        val hintView = o_2.a(ViewIds.activity_white_label_welcome_text_hint, view) as TextView?
            ?: missingView(ViewIds.activity_white_label_welcome_text_hint)
        val titleView = o_2.a(ViewIds.activity_white_label_welcome_text_title, view) as TextView?
            ?: missingView(ViewIds.activity_white_label_welcome_text_title)

        // The content is set only after every required view is found, so a broken layout throws
        // before anything is shown.
        setContentView(layout)

        rootLayout = layout
        logoImage = logoView
        titleText = titleView
        loginGroup = groupLogin
        loginWithQrButton = qrButton
        loginWithEmailButton = emailButton
        hintCard = hintCardView
        hintText = hintView
        progressBar = progress

        // A session that is still held hides the login screen and reloads the account before going
        // home (as the splash screen does). Branding and listeners are still applied below.
        val hasSession = StoreStateHolder.storeNameHolder.hasStoreName()
        ViewUtils.setVisible(rootLayout, !hasSession)
        if (hasSession) {
            resetAccountData()
        }

        // Apply custom branding
        val logoResId = getLogoResId()
        logoImage.setImageDrawable(AppResources.getDrawable(logoResId))
        hintText.text = getHintText()
        // The hint card is shown only for non-blank text. setLoading repeats this rule so that
        // ending loading never reveals an empty card.
        ViewUtils.setVisible(hintCard, !hintText.text.isNullOrBlank())
        titleText.text = getTitleText()

        // Show suspended message if flag is set
        if (showSuspended) {
            // This depends only on the intent extra, not on the store state checked above.
            val msg = SuspendedToastMessage.buildMessage()
            Snackbar.make(rootLayout, msg, Snackbar.LENGTH_LONG).show()
        }

        // Setup click listeners
        loginWithQrButton.setOnClickListener(LoginWithQrListener(this))
        loginWithEmailButton.setOnClickListener(LoginWithEmailListener(this))
    }

    override fun onLoadingShown() {
        setLoading(true)
    }

    /**
     * Showing is left to onLoadingShown. Only the hide path is handled here.
     */
    override fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            // loading is shown by [onLoadingShown]
        } else {
            setLoading(false)
        }
    }

    /**
     * Returns the resource ID for the custom logo.
     */
    abstract fun getLogoResId(): Int

    /**
     * Returns the hint text displayed on the welcome screen, or null/blank to hide the hint card.
     * Default implementation returns null (no hint).
     */
    open fun getHintText(): String? = null

    /**
     * Returns the title text displayed on the welcome screen.
     */
    abstract fun getTitleText(): String

    /**
     * The login buttons and the progress bar are always shown mutually exclusively.
     */
    private fun setLoading(isLoading: Boolean) {
        ViewUtils.setVisible(loginGroup, !isLoading)
        ViewUtils.setVisible(progressBar, isLoading)
        ViewUtils.setVisible(hintCard, !isLoading && hintText.text.isNullOrBlank().not())
    }

    /**
     * Execute action only if network is available, otherwise show error toast.
     */
    fun runIfOnline(action: () -> Unit) {
        // Connectivity is checked once, at call time. The action then runs synchronously on the
        // caller's thread.
        val isNetworkAvailable = NetworkUtils.isNetworkConnected(this)
        log.info("AbstractWhiteLabelWelcomeActivity.withInternet(isNetworkAvailable=$isNetworkAvailable)", null)

        if (!isNetworkAvailable) {
            UI.toaster.show(StringResources.error_network_absent)
        } else {
            action()
        }
    }
}
