package addmenu

import com.ecwid.android.categories.adding.CategoriesAddMenuDialogFragment

/**
 * Holds the category add menu while it is shown (from its onStart to its onStop), so that the menu's click listeners
 * reach it: null before and after.
 */
class CategoriesAddMenuHandler {
    @JvmField
    var fragment: CategoriesAddMenuDialogFragment? = null
}
