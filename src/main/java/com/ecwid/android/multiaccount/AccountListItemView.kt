/*
 * Renders one account row. The init block inflates the item layout, looks up its child views and
 * reads the showHorizontalDivider XML attribute. setData later fills those views from an Account,
 * builds a popup menu for the row's more button, and attaches click listeners that each receive
 * this view and the account. The divider flag is applied only inside setData, so changing it takes
 * effect on the next setData call.
 */
package com.ecwid.android.multiaccount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.iterator
import app.account.Account2 as Account
import app.account.AccountClickListener
import app.account.AccountMenuItemClickListener
import app.account.MenuAnchorClickListener
import app.di10.AppResources
import app.di10.DrawableIds
import app.di10.LayoutIds
import app.di10.MenuIds
import app.di10.ViewIds
import app.resources.ColorIds
import app.resources.StyleableResources
import app.search.ImageLoader
import app.search.MenuItemTinter
import app.strings.StringResources
import app.views.setVisible
import com.ecwid.android.general.base.views.HorizontalDivider

/**
 * DEFAULT_VALUE (0) is passed as defStyleRes, so no default style resource is applied beyond
 * defStyleAttr.
 */
internal class AccountListItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE,
) : FrameLayout(context, attrs, defStyleAttr, DEFAULT_VALUE) {

    /**
     * Both constructor arguments are the same default store logo drawable.
     */
    private val logoLoader = ImageLoader(DrawableIds.vec_store_logo_default, DrawableIds.vec_store_logo_default)

    private val horizontalDivider: HorizontalDivider

    private val inUseView: ImageView
    private val logoView: ImageView
    private val moreView: ImageView
    private val storeNameView: TextView
    private val storeIdView: TextView
    private val storeUrlView: TextView

    var showHorizontalDivider: Boolean

    init {
        // The layout is inflated with attachToRoot false and then added explicitly, so this
        // FrameLayout wraps the layout's ConstraintLayout root, which the cast below relies on.
        val view = LayoutInflater.from(context).inflate(LayoutIds.item_account, this, false)
        addView(view)
        val rootView = view as ConstraintLayout

        // These two lookups keep no result; they only make construction fail with the missing
        // view's resource name if the layout lacks these containers.
        rootView.findRequiredView<LinearLayout>(ViewIds.item_account_container_center)
        rootView.findRequiredView<FrameLayout>(ViewIds.item_account_container_end)

        horizontalDivider = rootView.findRequiredView(ViewIds.item_account_horizontal_divider)

        inUseView = rootView.findRequiredView(ViewIds.item_account_is_in_use)
        logoView = rootView.findRequiredView(ViewIds.item_account_logo)
        moreView = rootView.findRequiredView(ViewIds.item_account_more)
        storeIdView = rootView.findRequiredView(ViewIds.item_account_store_id)
        storeNameView = rootView.findRequiredView(ViewIds.item_account_store_name)
        storeUrlView = rootView.findRequiredView(ViewIds.item_account_store_url)

        // Reads attributes from the XML tag or the defStyleAttr theme style; showHorizontalDivider
        // is false when neither sets it.
        val styledAttrs = context.obtainStyledAttributes(
                attrs, StyleableResources.AccountListItemView,
                defStyleAttr, DEFAULT_VALUE
        )
        @Suppress("LeakingThis")
        showHorizontalDivider = styledAttrs
                .getBoolean(
                        StyleableResources.AccountListItemView_showHorizontalDivider, false)
        // The TypedArray must be recycled once read, and no values are taken from it after this.
        styledAttrs.recycle()
    }

    fun setData(account: Account) {
        logoLoader.loadOrFallback(account.logoUrl, context, logoView)
        storeNameView.text = account.accountName
        storeIdView.text = AppResources.resources.getStringWithArgs(
                StringResources.common_labels_storeID,
                "identificationNumber" to account.id,
        )
        storeUrlView.text = account.webAddress.substringAfter("://")

        // The account in use shows the in-use icon and hides the more button, so its popup menu
        // cannot be opened from the row.
        inUseView.setVisible(account.inUse)
        moreView.setVisible(!account.inUse)
        // Each setData call builds a new PopupMenu anchored to moreView and replaces the earlier
        // listeners, so a rebound row never keeps the previous account's menu.
        val popupMenu = PopupMenu(context, moreView)
        popupMenu.inflate(MenuIds.menu_account)
        // The delete entry is tinted red and every other entry uses the primary label colour.
        for (item in popupMenu.menu) {
            val isDelete = item.itemId == ViewIds.menu_account_delete
            MenuItemTinter.tint(if (isDelete) ColorIds.u2_red else ColorIds.u2_label_primary, item)
        }
        popupMenu.setOnMenuItemClickListener(AccountMenuItemClickListener(this, account))
        moreView.setOnClickListener(MenuAnchorClickListener(popupMenu))
        this.setOnClickListener(AccountClickListener(this, account))
        // Applied here rather than in init, so the value set on the property before binding is the
        // one shown.
        horizontalDivider.setVisible(showHorizontalDivider)
    }

    var onItemClickListener: (Account) -> Unit = {}
    var onActivateClickListener: (Account) -> Boolean = { false }
    var onDeleteClickListener: (Account) -> Boolean = { false }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}

// Finds a view of the inflated layout or fails with the missing view's resource name.
private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
