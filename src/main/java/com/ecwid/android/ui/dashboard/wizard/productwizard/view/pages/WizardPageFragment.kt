package com.ecwid.android.ui.dashboard.wizard.productwizard.view.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.di10.ViewIds
import app.profile3.AccountSettingsManager
import app.shipping.wizard.WizardPageHandler
import app.starter.webview.WizardStep
import app.wizard.WizardNavigator
import app.wizard.lambdas.PageShowAction
import com.ecwid.android.ui.dashboard.wizard.viewelements.WizardView
import app.wizard.WizardNavigator as WebPageNavigator

/**
 * One page of a wizard bottom sheet: the layout of its step, with a WizardView whose top button runs
 * topButtonAction and then the page controller, and whose bottom button runs bottomButtonAction. Pages that show a
 * preview of the store also hold its web view, address, image, progress and product texts, where the layout has
 * them. The page controller follows the page while its view exists.
 */
class WizardPageFragment : Fragment() {

    val wizardStep: WizardStep by lazy { requireArguments().getSerializable(ARG_STEP) as WizardStep }

    /** Set when the page is the wizard's last one: its second button then reads "done". */
    val wizardArg: Boolean by lazy { requireArguments().getBoolean(ARG_LAST_STEP, false) }

    lateinit var wizardView: WizardView

    lateinit var pageController: WizardNavigator

    /** Opens the editor of what a store preview shows; set by the host of a preview page. */
    @JvmField
    var navigator: WebPageNavigator? = null

    var topButtonAction: (() -> Unit)? = null

    var bottomButtonAction: (() -> Unit)? = null

    var storeWebView: WebView? = null
    var storeUrlText: TextView? = null
    var screenImage: ImageView? = null
    var progressBar: ProgressBar? = null
    var screenFrame: View? = null
    var priceText: TextView? = null
    var nameText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageController = WizardPageHandler(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(wizardStep.layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wizardView = findWizardView(view)
            ?: throw IllegalStateException("The layout of $wizardStep has no WizardView")
        storeWebView = optionalView(view, "wizard_page_store_web_view")
        storeUrlText = optionalView(view, "wizard_page_store_url")
        screenImage = optionalView(view, "wizard_page_screen_image")
        progressBar = optionalView(view, "wizard_page_progress_bar")
        screenFrame = optionalView(view, "wizard_page_screen_frame")
        priceText = optionalView(view, "wizard_page_product_price")
        nameText = optionalView(view, "wizard_page_product_name")
        wizardView.topButtonAction = PageShowAction(this)
        wizardView.bottomButtonAction = { bottomButtonAction?.invoke() }
        pageController.onAttach()
    }

    override fun onDestroyView() {
        pageController.onDetach()
        storeWebView = null
        storeUrlText = null
        screenImage = null
        progressBar = null
        screenFrame = null
        priceText = null
        nameText = null
        super.onDestroyView()
    }

    /** Shows or hides the top button row of the page. */
    fun setTopActionsVisible(visible: Boolean) {
        setButtonVisible(ViewIds.layout_wizard_button_widget_top_action, visible)
        if (!visible) setButtonVisible(ViewIds.layout_wizard_button_widget_top_action_accent, false)
    }

    /** Shows or hides the bottom button row of the page. */
    fun setBottomActionsVisible(visible: Boolean) {
        setButtonVisible(ViewIds.layout_wizard_button_widget_bottom_action, visible)
        if (!visible) setButtonVisible(ViewIds.layout_wizard_button_widget_bottom_action_accent, false)
    }

    private fun setButtonVisible(id: Int, visible: Boolean) {
        wizardView.findViewById<View>(id)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun findWizardView(view: View): WizardView? {
        if (view is WizardView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findWizardView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /** The view of that id name in the page's layout, where the layout has one. */
    private inline fun <reified T : View> optionalView(root: View, idName: String): T? {
        val id = resources.getIdentifier(idName, "id", requireContext().packageName)
        return if (id == 0) null else root.findViewById<View>(id) as? T
    }

    companion object {
        private const val ARG_STEP = "wizard_step"
        private const val ARG_LAST_STEP = "wizard_last_step"

        @JvmStatic
        @JvmOverloads
        fun newInstance(step: WizardStep, isLastStep: Boolean = false): WizardPageFragment =
            WizardPageFragment().apply {
                arguments = bundleOf(ARG_STEP to step, ARG_LAST_STEP to isLastStep)
            }

        /** The storefront that a preview page shows when it has no page of its own. */
        @JvmStatic
        fun defaultWebUrl(): String = AccountSettingsManager.getSettings().storeUrl
    }
}
