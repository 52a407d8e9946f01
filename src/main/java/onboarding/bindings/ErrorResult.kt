package onboarding.bindings

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.ecwid.android.uikit.widgets.MaterialButtonWithLoader

/**
 * Typed handles to the fragment_onboarding_store_setup layout's views: the scrolling root holds the steps and the
 * footer's buttons.
 */
class ErrorResult(
    root: NestedScrollView,
    val nextButton: MaterialButtonWithLoader,
    val skipButton: Button,
    val stepsScrollView: NestedScrollView,
    val stepsContainer: FrameLayout,
    val backButton: ImageView,
    val footerScrollView: NestedScrollView = root,
) : ViewBinding {

    private val rootView: NestedScrollView = root

    override fun getRoot(): NestedScrollView = rootView
}
