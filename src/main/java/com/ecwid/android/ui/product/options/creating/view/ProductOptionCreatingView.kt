/*
 * The contract the option-creating presenter uses to reach its screen: product id, option type and
 * mode, the upgrade dialog, section switching, validity.
 */
package com.ecwid.android.ui.product.options.creating.view

interface ProductOptionCreatingView {

    val productId: Long

    val optionType: String

    val optionsMode: OptionsMode

    enum class OptionsMode {
        ALL_OPTIONS, CUSTOM_OPTIONS;
    }

    fun openUpgradeDialog()
    fun showInputsState()

    fun showCustomOptionsState()

    fun showAllOptionsState()
    fun hideStyleSection()
    fun hideColorSection()
    fun hideSizeSection()
    fun isFormValid(): Boolean
}
