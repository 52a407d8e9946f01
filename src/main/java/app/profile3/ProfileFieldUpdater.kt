/*
 * Puts one of two updates behind a single function type, chosen by an integer kind that the
 * secondary constructors set. Kind 0 writes a TimeFormat into a ProfileRealmEntity, and any other
 * kind returns a new RibbonColorPickerState. The argument is cast to the type its kind expects.
 */
package app.profile3

import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity
import com.ecwid.android.features.products.common.ribbon.Ribbon
import app.ribbon.RibbonColorPickerState
import app.ribbon.RibbonColorPickerViewModel

class ProfileFieldUpdater internal constructor(
    private val kind: Int,
    private val value: Any?,
) : (Any?) -> Any? {
    constructor(timeFormat: TimeFormat) : this(0, timeFormat)

    constructor(viewModel: RibbonColorPickerViewModel, ribbon: Ribbon?) : this(1, ribbon)

    /**
     * Returns Unit for kind 0 and a copied state for every other kind.
     */
    override fun invoke(state: Any?): Any? = when (kind) {
        0 -> {
            val entity = state as ProfileRealmEntity
            // If formatsAndUnits is null, the safe call skips the assignment.
            entity.formatsAndUnits?.timeFormat = (value as TimeFormat).format
            Unit
        }
        else -> {
            val ribbonColorState = state as RibbonColorPickerState
            val requestedRibbonColor = ribbonColorState.effectiveRibbonColor
            val updatedRibbonColor = value as Ribbon?
            // Keep the new ribbon color only when it differs from the current one
            state.copy(
                selectedRibbonColor = if (updatedRibbonColor != null && updatedRibbonColor != requestedRibbonColor) updatedRibbonColor else null,
                editedRibbonColorCode = null,
                incorrectColorCodeErrorsCounter = 0
            )
        }
    }
}
