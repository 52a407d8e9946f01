/*
 * Function object that reads the card widget out of the pager layout binding.
 */
package com.ecwid.android.features.pager.fragment

import bindings.CardWidgetPagerBinding
import com.ecwid.android.general.base.views.CardWidget

internal object CardWidgetAccessor : (CardWidgetPagerBinding) -> CardWidget {

    override fun invoke(binding: CardWidgetPagerBinding): CardWidget = binding.cardWidget
}
