/*
 * Function object that reads the floating action button out of the pager layout binding, for lazy
 * view lookup.
 */
package com.ecwid.android.features.pager.fragment

import bindings.CardWidgetPagerBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

internal object FabAccessor : (CardWidgetPagerBinding) -> FloatingActionButton {

    override fun invoke(binding: CardWidgetPagerBinding): FloatingActionButton =
        binding.actionButton
}
