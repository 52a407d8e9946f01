package onboarding

import android.view.View
import app.core.result.LoadState
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment

/**
 * Shared function whose behaviour is chosen by [kind]: 0 maps the regional settings of a
 * [ViewState], any other value toggles the progress view of a [ReportThumbnailPagerFragment] by
 * load state.
 */
internal class ViewStateMapper(
    private val target: Any, private val kind: Int
) : (Any) -> Any {

    /**
     * This constructor fixes kind to 0, so callers pass only the regional function.
     */
    constructor(function: (OnboardingRegionalSettings) -> OnboardingRegionalSettings) : this(function, 0)

    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                // The casts throw ClassCastException if value or target does not fit kind.
                val t = value as ViewState
                val regional = t.regional
                return t.copy(
                    regional = (target as (OnboardingRegionalSettings) -> OnboardingRegionalSettings).invoke(
                        regional
                    )
                )
            }

            else -> {
                // Any state other than LOADING hides the bar with INVISIBLE, which keeps its
                // layout space.
                val isLoading = value as LoadState == LoadState.LOADING
                val progressBar = (target as ReportThumbnailPagerFragment).progressBar
                progressBar!!.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
                return Unit
            }
        }
    }
}
