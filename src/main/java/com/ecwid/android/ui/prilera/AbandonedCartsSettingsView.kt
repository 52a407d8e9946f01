/*
 * Custom LinearLayout implementing AbandonedCartsSettingsScreen that shows abandoned-cart
 * statistics, a loader and an auto-recover switch. The constructor inflates the layout, adds it as
 * a child, checks that each expected child exists and keeps references to the four it updates
 * later. It also tints the loader, fills the summary helper text and attaches an
 * AbandonedCartsSwitchListener built with this view. After that, callers of the screen interface
 * drive the loader, the switch and the statistics through the overridden methods. A host can react
 * to hideProgress by setting onUpgradeRequired.
 */
package com.ecwid.android.ui.prilera

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Guideline
import prilera.settings.AbandonedCartsSettingsPresenter
import prilera.settings.AbandonedCartsSettingsScreen
import prilera.settings.AbandonedCartsSwitchListener
import app.di10.AppResources
import app.core.LayoutIds
import app.di10.ViewIds
import app.resources.ColorResources
import app.views.ViewUtils
import appstrings.StringResources
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.uikit.widgets.SilentSwitchCompat
import io.sentry.hints.o_2
import tinting.ViewTinter

internal class AbandonedCartsSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr), AbandonedCartsSettingsScreen {
    /**
     * Host-supplied callback run by hideProgress; while it is null, hideProgress does nothing.
     */
    var onUpgradeRequired: (() -> Unit)? = null

    /**
     * A new AbandonedCartsSettingsPresenter is created for each view instance rather than shared.
     */
    val stateHelper = AbandonedCartsSettingsPresenter()
    /**
     * Every lateinit view is assigned in init, which throws before returning if any is missing. So
     * once the constructor completes, all of them are set.
     */
    lateinit var abandonedCountView: AppCompatTextView
    lateinit var loader: ProgressBar
    lateinit var recoverSwitch: SilentSwitchCompat
    lateinit var redeemSumView: AppCompatTextView
    lateinit var rootLayout: LinearLayout
    lateinit var summarySection: SectionWithLinearContentView

    init {
        // Passing this as parent gives the inflated root layout params generated by this view.
        // attachToRoot false leaves the adding to the explicit addView call below.
        LayoutInflater.from(context)
            .inflate(LayoutIds.fragment_abandoned_carts, this, false)
            .run setup@{
                // Inside run, this is the inflated root. addView still resolves to the enclosing
                // AbandonedCartsSettingsView, because a plain View has no addView.
                addView(this)
                // Guidelines, the barrier and the title views are only checked for presence and
                // not kept. A missing one throws NullPointerException naming its resource, for
                // example the one for end_guideline.
                o_2.a(ViewIds.end_guideline, this) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(ViewIds.end_guideline)}")

                o_2.a(ViewIds.fragment_abandoned_carts_barrier_titles, this) as Barrier?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            resources.getResourceName(
                                ViewIds.fragment_abandoned_carts_barrier_titles,
                            )
                        }",
                    )

                // The inflated root must be a LinearLayout, or this cast throws
                // ClassCastException.
                rootLayout = this as LinearLayout

                // Each kept view follows the same pattern: the lookup result is cast to a nullable
                // type, and a null result throws with the view's resource name.
                loader = o_2.a(ViewIds.fragment_abandoned_carts_progress_bar_loading, this) as ProgressBar?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            resources.getResourceName(
                                ViewIds.fragment_abandoned_carts_progress_bar_loading,
                            )
                        }",
                    )

                summarySection = o_2.a(ViewIds.fragment_abandoned_carts_section_summary, this) as SectionWithLinearContentView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            resources.getResourceName(
                                ViewIds.fragment_abandoned_carts_section_summary,
                            )
                        }",
                    )

                recoverSwitch =
                    o_2.a(ViewIds.fragment_abandoned_carts_switch_recover_abandoned_carts, this) as SilentSwitchCompat?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                resources.getResourceName(
                                    ViewIds.fragment_abandoned_carts_switch_recover_abandoned_carts,
                                )
                            }",
                        )

                o_2.a(ViewIds.fragment_abandoned_carts_text_view_statistics_total_abandoned_carts, this) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            resources.getResourceName(
                                ViewIds.fragment_abandoned_carts_text_view_statistics_total_abandoned_carts,
                            )
                        }",
                    )

                abandonedCountView =
                    o_2.a(ViewIds.fragment_abandoned_carts_text_view_statistics_total_abandoned_carts_count, this) as AppCompatTextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                resources.getResourceName(
                                    ViewIds.fragment_abandoned_carts_text_view_statistics_total_abandoned_carts_count,
                                )
                            }",
                        )

                redeemSumView =
                    o_2.a(ViewIds.fragment_abandoned_carts_text_view_statistics_total_redeem_sum, this) as AppCompatTextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                resources.getResourceName(
                                    ViewIds.fragment_abandoned_carts_text_view_statistics_total_redeem_sum,
                                )
                            }",
                        )

                o_2.a(
                    ViewIds.fragment_abandoned_carts_text_view_statistics_total_redeem_title,
                    this,
                ) as TextView? ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(ViewIds.fragment_abandoned_carts_text_view_statistics_total_redeem_title),
                )

                o_2.a(ViewIds.middle_guideline, this) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(ViewIds.middle_guideline)}")

                o_2.a(ViewIds.start_guideline, this) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(ViewIds.start_guideline)}")

                // Tinting must come after loader is assigned; moving it earlier would read an
                // uninitialized lateinit and throw.
                ViewTinter.tint(loader, ColorResources.u2_accent_label)

                // The description string is formatted with a named application_name placeholder,
                // filled from the application_name string resource.
                summarySection
                    .setHelperText(
                        AppResources.strings.format(
                            StringResources.abandoned_carts_auto_recover_description,
                            "application_name" to AppResources.getString(StringResources.application_name),
                        ),
                    )

                // The labeled this passes the AbandonedCartsSettingsView to the listener, not the
                // inflated root that run's receiver refers to.
                recoverSwitch.setOnCheckedChangeListener(AbandonedCartsSwitchListener(this@AbandonedCartsSettingsView))
            }
    }

    /**
     * Only forwards to onUpgradeRequired; loader visibility is handled separately by
     * setLoaderVisible.
     */
    override fun hideProgress() {
        onUpgradeRequired?.invoke()
    }

    override fun setLoaderVisible(isVisible: Boolean) {
        ViewUtils.setVisible(loader, isVisible)
    }

    /**
     * Uses SilentSwitchCompat's setCheckedSilently rather than the plain checked setter.
     */
    override fun setRecoverSwitchChecked(isChecked: Boolean) {
        recoverSwitch.setCheckedSilently(isChecked)
    }

    /**
     * total is shown as its decimal count, so 12 becomes "12". totalDiscount is shown exactly as
     * given, so the caller must pass it already formatted.
     */
    override fun showOrderSummary(total: Long, totalDiscount: String) {
        redeemSumView.text = totalDiscount
        abandonedCountView.text = total.toString()
    }
}
