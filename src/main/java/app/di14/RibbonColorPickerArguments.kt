/*
 * Carries a ribbon and its optional text, with data-class value equality.
 */
package app.di14

import com.ecwid.android.features.products.common.ribbon.Ribbon

data class RibbonColorPickerArguments(
    val ribbonColor: Ribbon,
    val ribbonText: String?
)
