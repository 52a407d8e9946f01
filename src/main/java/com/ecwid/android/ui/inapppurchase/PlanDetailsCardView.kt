/*
 * Renders a pricing-plan card with a title, a description, a feature list, a switch-plan button, a
 * plan-details button and a "your plan" marker. Construction inflates the layout and binds the
 * child views. Only when an AttributeSet is given does it also wire the feature RecyclerView to
 * its adapter and fill the texts from styled attributes. bindPlanState then uses the current plan
 * and the upgrade and downgrade sets to decide whether the switch button shows and what it says.
 * Button clicks go to the two public callback properties, which are read at click time, so they
 * can be assigned after construction.
 */
package com.ecwid.android.ui.inapppurchase

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ecwid.android.AppResources
import com.ecwid.android.StyleableIds
import com.ecwid.android.ViewIds
import app.profile3.AccountSettings.PricingPlan
import com.ecwid.android.ui.tint.setTintColor
import views.setVisibleElseGone
import com.ionos.ecommerce.R
import java.util.EnumSet

class PlanDetailsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private lateinit var titleTextView: TextView
    private lateinit var yourPlanTextView: TextView
    private lateinit var yourPlanBorderView: View
    private lateinit var descriptionTextView: TextView
    private lateinit var switchToPlanButton: Button
    private lateinit var viewPlanDetailsButton: Button
    private lateinit var featuresTitleTextView: TextView
    private lateinit var featuresRecyclerView: RecyclerView

    /**
     * One adapter instance lives for the whole view; applyAttributes attaches it and hands it the
     * feature list.
     */
    private val featuresAdapter: FeaturesAdapter = FeaturesAdapter()

    var onSwitchToPlanButtonClick: (() -> Unit)? = null
    
    var onPlanDetailsButtonClick: (() -> Unit)? = null

    private var viewCache: HashMap<Int, View?>? = null

    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun bindViews() {
        titleTextView = findCachedView(ViewIds.view_plan_details_card_text_title) as TextView
        yourPlanTextView = findCachedView(ViewIds.view_plan_details_card_text_your_plan) as TextView
        yourPlanBorderView =
            findCachedView(ViewIds.view_plan_details_card_border) as View
        descriptionTextView = findCachedView(ViewIds.view_plan_details_card_text_description) as TextView
        switchToPlanButton = findCachedView(ViewIds.view_plan_details_card_button_switch_to_plan) as Button
        viewPlanDetailsButton = findCachedView(ViewIds.view_plan_details_card_button_view_plan_details) as Button
        featuresTitleTextView =
            findCachedView(ViewIds.view_plan_details_card_text_features_title) as TextView
        featuresRecyclerView =
            findCachedView(ViewIds.view_plan_details_card_text_features_list) as RecyclerView
    }

    private fun getPlanName(plan: PricingPlan): String {
        val nameResourceId = when (plan) {
            PricingPlan.VENTURE -> R.string.in_app_purchase_venture_plan_name
            PricingPlan.BUSINESS -> R.string.in_app_purchase_business_plan_name
            PricingPlan.UNLIMITED -> R.string.in_app_purchase_unlimited_plan_name
            else -> null
        }
        
        // Plans other than the three listed map to an empty string rather than null, so the name
        // passed to buildSwitchButtonText is never null.
        return nameResourceId?.let { AppResources.getString(it) } ?: ""
    }

    private fun buildSwitchButtonText(
        textPattern: Int?,
        planName: String?
    ): String? =
        textPattern?.let {
            // The result is null only when no pattern is given, and bindPlanState uses that to
            // hide the button; the plan name is passed under the key plan_name.
            if(planName != null) {
                AppResources.formatString(textPattern, "plan_name" to planName)
            } else null
        }

    private fun inflateLayout(context: Context) {
        View.inflate(context, R.layout.view_plan_details_card, this)
    }

    private fun initView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        inflateLayout(context)
        bindViews()

        // Without attributes, the feature list gets no layout manager or adapter, and the texts
        // keep whatever the inflated layout holds.
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, StyleableIds.PlanDetailsCardView, defStyleAttr, 0)
            applyAttributes(attributes)
            attributes.recycle()
        }

        setButtonClickListeners()
    }

    private fun setButtonClickListeners() {
        switchToPlanButton.setOnClickListener { onSwitchToPlanButtonClick?.invoke() }
        viewPlanDetailsButton.setOnClickListener { onPlanDetailsButtonClick?.invoke() }
    }

    private fun applyAttributes(attributes: TypedArray) {
        featuresRecyclerView.layoutManager = LinearLayoutManager(featuresRecyclerView.context, LinearLayoutManager.VERTICAL, false)
        featuresRecyclerView.adapter = featuresAdapter

        val title = attributes.getString(1)
        val description = attributes.getString(0)
        val switchToPlanText = attributes.getString(4)
        val featuresTitle = attributes.getString(3)
        // A missing text array and any null entries both reduce to a possibly empty list, so the
        // adapter never receives nulls.
        val features = attributes.getTextArray(2)
            ?.filterNotNull()
            ?: emptyList()

        titleTextView.setTextOrHide(title)
        descriptionTextView.setTextOrHide(description)
        switchToPlanButton.text = switchToPlanText
        
        // Tinting is skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode) {
            switchToPlanButton.setTintColor(R.color.color_system_yellow)
            viewPlanDetailsButton.setTintColor(R.color.color_system_yellow)
        }

        featuresTitleTextView.setTextOrHide(featuresTitle)
        featuresAdapter.setFeatures(features)
    }

    private fun TextView.setTextOrHide(text: String?) {
        this.text = text
        // Blank text such as two spaces is still assigned but hides the view, the same as null.
        setVisibleElseGone(!text.isNullOrBlank())
    }

    private fun setSwitchToPlanButtonText(textResId: Int?) {
        // A null resource id leaves the current button text unchanged, unlike the String overload,
        // which clears it.
        textResId?.let { switchToPlanButton.setText(it) }
    }

    private fun setSwitchToPlanButtonText(text: String?) {
        switchToPlanButton.text = text
    }

    private fun setSwitchToPlanButtonVisibleElseGone(visible: Boolean) {
        switchToPlanButton.setVisibleElseGone(visible)
    }

    fun bindPlanState(cardDetailsPlan: PricingPlan, currentPlan: PricingPlan, upgradableFrom: EnumSet<PricingPlan>, downgradableFrom:EnumSet<PricingPlan>) {
        // Upgrade is checked first, so a current plan in both sets gets the upgrade text. For
        // example, with current VENTURE in upgradableFrom and a card for BUSINESS, the upgrade
        // pattern is filled with the BUSINESS name. If the current plan is in neither set, the
        // text is null and the button is hidden.
        val switchToPlanText = buildSwitchButtonText(
            textPattern = when {
                upgradableFrom.contains(currentPlan) -> R.string.in_app_purchase_upgrade_to_plan
                downgradableFrom.contains(currentPlan) -> R.string.in_app_purchase_downgrade_to_plan
                else -> null
            },
            planName = getPlanName(cardDetailsPlan)
        )

        setSwitchToPlanButtonText(switchToPlanText)
        setSwitchToPlanButtonVisibleElseGone(switchToPlanText != null)
    }

    fun setPlanDetailsButtonVisibleElseGone(visible: Boolean) {
        viewPlanDetailsButton.setVisibleElseGone(visible)
    }
    
    fun setYourPlanVisibleElseGone(visible: Boolean) {
        // The label and its border always share one visibility.
        yourPlanTextView.setVisibleElseGone(visible)
        yourPlanBorderView.setVisibleElseGone(visible)
    }
    
    // Looks up a child view by id, caching the result (also a missing one).
    fun findCachedView(id: Int): View? {
        // The cache map is created on the first lookup and kept for the view's lifetime.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache[id] ?: this.findViewById<View>(id).also { cache[id] = it }
    }
}
