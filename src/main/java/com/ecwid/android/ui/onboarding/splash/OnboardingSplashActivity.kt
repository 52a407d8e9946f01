/*
 * Hosts the guided sign-up flow in one container. Launch extras written by putExtras are read back
 * through getter properties. onCreate installs the presenter the subclass creates, adds a
 * ModalNavigationFragment, shows StartScreen on a fresh launch and registers a fragment navigator.
 * Lifecycle callbacks drive the pieces in a fixed order: the navigator registry is attached after
 * fragments resume and detached on pause, the EventBus subscription lasts from onStart to onStop,
 * and BranchHandler is started, resumed and bound alongside them. Later intents are routed by
 * scheme to the terms or privacy screens or to sign-up.
 */
package com.ecwid.android.ui.onboarding.splash

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import com.ecwid.android.AppResources
import com.ecwid.android.extensions.fragment.FragmentUtils
import com.ecwid.android.navigation.CommandDispatcher
import com.ecwid.android.onboarding.R
import com.ecwid.android.thirdparty.branch.BranchErrorType
import com.ecwid.android.thirdparty.branch.BranchHandler
import com.ecwid.android.ui.guidedsignup.common.OnboardingInjector
import com.ecwid.android.ui.guidedsignup.common.StoresDifferDialog
import com.ecwid.android.ui.guidedsignup.contract.OnboardingNavigator
import com.ecwid.android.ui.guidedsignup.contract.OnboardingPresenter
import com.ecwid.android.ui.guidedsignup.navigation.OnboardingFragmentNavigator
import com.ecwid.android.ui.guidedsignup.navigation.SignUpScreen
import com.ecwid.android.ui.guidedsignup.navigation.StartScreen
import com.ecwid.android.ui.main.modal.ModalNavigationFragment
import com.ecwid.android.ui.main.routing.Routers
import com.ecwid.android.ui.skeleton.activity.BaseActivity

import kotlin.jvm.JvmOverloads

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base splash screen of the guided sign-up flow.
 */
abstract class OnboardingSplashActivity : BaseActivity(), OnboardingSplashView {

    companion object {
        /** Launch extras written by [putExtras] */
        private object ExtraName {
            /**
             * These keys are both written by putExtras and read by the getters and
             * applyOpenSignUp, so a rename must keep both sides in step.
             */
            const val AFTER_LOGOUT = "afterLogout"
            const val OPEN_SIGNUP = "openSignUp"
            const val ADD_ACCOUNT = "addAccount"
            const val SHOW_MODAL = "showModal"
        }

        /**
         * @param openSignUp whether to open sign up from the start
         */
        @JvmOverloads
        fun putExtras(
            intent: Intent,
            afterLogout: Boolean = false,
            openSignUp: Boolean = false,
            addAccount: Boolean = false,
            showModal: Boolean = false
        ) {
            // All four flags are always written, so readers see explicit values even when callers
            // use the defaults.
            intent.putExtra(ExtraName.AFTER_LOGOUT, afterLogout)
            intent.putExtra(ExtraName.OPEN_SIGNUP, openSignUp)
            intent.putExtra(ExtraName.ADD_ACCOUNT, addAccount)
            intent.putExtra(ExtraName.SHOW_MODAL, showModal)
        }
    }

    /**
     * Assigned in onCreate. A back press reaching onBackPressed before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var modalNavigationFragment: ModalNavigationFragment

    /**
     * Set from the OPEN_SIGNUP extra by applyOpenSignUp, and cleared in onNewIntent once sign-up
     * has been opened.
     */
    override var isShowingModal: Boolean = false
    /**
     * A missing key, a missing bundle or a null intent all yield false. onNewIntent never calls
     * setIntent, so these getters always read the launch intent.
     */
    override val isAfterLogout: Boolean
        get() = intent?.extras?.getBoolean(ExtraName.AFTER_LOGOUT) ?: false
    /**
     * Read only on a fresh launch, where it is passed into StartScreen.
     */
    val isShowModalExtra: Boolean
        get() = intent?.extras?.getBoolean(ExtraName.SHOW_MODAL) ?: false
    override val isAddAccount: Boolean
        get() = intent?.extras?.getBoolean(ExtraName.ADD_ACCOUNT) ?: false

    /**
     * Compared against the scheme of each intent delivered to onNewIntent.
     */
    private val termsScheme by lazy {
        AppResources.DimensionHelper.loadString(R.string.guided_sign_up_terms_of_service_scheme)
    }

    private val privacyScheme by lazy {
        AppResources.DimensionHelper.loadString(R.string.guided_sign_up_privacy_policy_scheme)
    }

    /**
     * Created on first use, which is branch.onStart in onStart. Creating it also creates the
     * navigator through createNavigator.
     */
    private val branch by lazy { BranchHandler(BranchEventPublisher(), navigator) }

    private val routerRegistry = CommandDispatcher()
    /**
     * The subclass factory runs the first time the presenter is accessed, which is
     * OnboardingInjector.install in onCreate.
     */
    private val presenter by lazy(::createPresenter)
    private val navigator: OnboardingNavigator by lazy(::createNavigator)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, which is where the framework restores saved fragments,
        // so the presenter already exists at that point.
        OnboardingInjector.install(presenter)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.a_fragment_holder)

        // Only records the flag in isShowingModal here. onCreate itself does not navigate to
        // sign-up.
        applyOpenSignUp(intent)
        // Looks the fragment up by the tag "root" first, so a recreated activity reuses the
        // restored instance and does not add a second one.
        modalNavigationFragment = FragmentUtils.findOrAdd(
            supportFragmentManager,
            R.id.container,
            "root",
            ::ModalNavigationFragment
        )
        // On recreation the saved navigation state is kept and is not reset to the start screen.
        if (savedInstanceState == null) {
            Routers.mainRouter().newRootScreen(
                StartScreen(isShowModalExtra)
            )
        }

        // Built on every onCreate, but it takes commands only between attach in onResumeFragments
        // and detach in onPause.
        val splashRouter = OnboardingFragmentNavigator(
            this,
            R.id.container,
            presenter.authResultHandler()
        )
        routerRegistry.register(
            "splash_router",
            splashRouter
        )
        findViewById<FrameLayout>(R.id.container)
            .setBackgroundColor(
                AppResources.DimensionHelper.getColor(
                    R.color.onboarding_color_background
                )
            )
    }

    private fun applyOpenSignUp(intent: Intent?) {
        val openSignUp =
            intent?.extras?.getBoolean(ExtraName.OPEN_SIGNUP) ?: false
        this.isShowingModal = openSignUp
    }

    /**
     * Returns 0 because onCreate sets the layout itself with setContentView.
     */
    override fun getContentLayoutId(): Int = 0
    override fun onResume() {
        super.onResume()
        // The handler is resumed before it is bound to this activity.
        branch.onResume()
        branch.bindActivity(this)
    }

    override fun onNewIntent(intent: Intent?) {
        val scheme = intent?.scheme
        // A null scheme matches neither string, so it falls through to the sign-up check. For
        // example, an intent with OPEN_SIGNUP true and no scheme opens SignUpScreen.
        when (scheme) {
            // The scheme branches navigate without calling super.onNewIntent.
            termsScheme -> {
                Routers
                    .modalRouter()
                    .navigateTo(presenter.screens().termsOfService())
            }
            privacyScheme -> {
                Routers
                    .modalRouter()
                    .navigateTo(presenter.screens().privacyPolicy())
            }
            else -> {
                applyOpenSignUp(intent)
                when {
                    isShowingModal -> {
                        // Cleared before navigating, so a later intent without the flag falls
                        // through to super.
                        isShowingModal = false
                        Routers
                            .modalRouter()
                            .navigateTo(SignUpScreen)
                    }
                    else -> super.onNewIntent(intent)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus registration is paired with unregistration in onStop. greenrobot EventBus
        // throws if a subscriber is registered twice.
        branch.onStart(this)
        EventBus
            .getDefault()
            .register(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The auth handler inspects every result first. Only unsuccessful results fall through to
        // super.
        val result =
            presenter.authResultHandler().handleActivityResult(requestCode, resultCode, data)
        if (result.isSuccess) {
            // A success with a null authType is consumed without notifying branch.
            result.authType?.let {
                with(branch) {
                    onAuthorized(it)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStop() {
        // Unregistered before super.onStop, so no events reach the activity after it stops.
        EventBus
            .getDefault()
            .unregister(this)
        super.onStop()
    }

    override fun onBackPressed() {
        // super is not called, so whether the activity finishes depends on
        // ModalNavigationFragment.
        modalNavigationFragment.handleBackPress()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Attached after fragments have resumed, so the navigator can work on a fragment manager
        // whose fragments have resumed.
        routerRegistry.attach()
    }

    override fun onPause() {
        // Detached before super.onPause, so no navigation command runs while the activity is
        // pausing.
        routerRegistry.detach()
        super.onPause()
    }

    /**
     * Uses greenrobot's default thread mode, so it runs on the thread that posted the
     * ContinueEvent.
     */
    @Subscribe
    fun onContinueOnStoresDifferEvent(event: StoresDifferDialog.ContinueEvent) {
        branch.continueWithCurrentStore()
    }

    /**
     * Each factory is called once, lazily, through the lazy delegates above.
     */
    abstract fun createNavigator(): OnboardingNavigator
    abstract fun createPresenter(): OnboardingPresenter

    /**
     * Turns each BranchHandler callback into a BranchEvent on the default EventBus. Only the link
     * callback carries data, its errorType.
     */
    private inner class BranchEventPublisher : BranchHandler.Listener {

        private fun publish(event: Any) {
            EventBus.getDefault().post(event)
        }

        override fun onBranchLink(errorType: BranchErrorType) = publish(BranchEvent.Link(errorType))

        override fun onBranchEmpty() {
            publish(BranchEvent.Empty)
        }

        override fun onBranchSignUp() {
            publish(BranchEvent.SignUp)
        }

        override fun onBranchLogin() {
            publish(BranchEvent.Login)
        }

        override fun onBranchFailed() {
            publish(BranchEvent.Failed)
        }
    }

}
