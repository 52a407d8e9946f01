/*
 * A parcelable bottom-sheet choice for a customer group: it shows the name and carries groupId
 * unchanged.
 */
package com.ecwid.android.features.customers.common.groups

import com.ecwid.android.ui.helper.chooseitem.ChooseItemFromBottomSheet
import kotlinx.parcelize.Parcelize

@Parcelize
class CustomerGroupChoosableItem(val name: String, val groupId: Long) : ChooseItemFromBottomSheet.ChoosableItem.FromString {

    val label = name

    override val text get() = label

}
