/*
 * Immutable picker state that reducers replace through copy. The effective ribbon is the user's
 * selection when one exists, and the default otherwise.
 */
package app.ribbon

import app.feedback.ProductDisplayState
import com.ecwid.android.features.products.common.ribbon.Ribbon

data class RibbonColorPickerState(
    val selectedRibbonColor: Ribbon? = null,
    val defaultRibbonColor: Ribbon = ProductDisplayState.DEFAULT_RIBBON_COLOR,
    val editedRibbonColorCode: String? = null,
    val incorrectColorCodeErrorsCounter: Int = 0,
    val backgroundTasksCounter: Int = 0,
) {
    val effectiveRibbonColor: Ribbon
        get() = selectedRibbonColor ?: defaultRibbonColor
    /**
     * Both counter flags test for a value above zero, so zero or a negative count reads as false.
     */
    val hasIncorrectColorCodeErrors: Boolean
        get() = incorrectColorCodeErrorsCounter > 0
    val hasEditedColorCode: Boolean
        get() = editedRibbonColorCode != null
    val hasBackgroundTasks: Boolean
        get() = backgroundTasksCounter > 0
}
