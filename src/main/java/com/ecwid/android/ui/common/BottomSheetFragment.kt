package com.ecwid.android.ui.common

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import resources.AppStyles

/**
 * Base of the app's bottom sheets: a material bottom sheet dialog in the app's bottom sheet theme.
 */
abstract class BottomSheetFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int = AppStyles.AppBottomSheetDialogTheme
}
