/*
 * Order section showing the shipping and billing addresses, tracking, transaction, shipping method
 * and payment method, inflated from one layout in which every widget must be present. Construction
 * binds each widget to a field and attaches click and long-click listener objects that receive
 * this view, so they can reach its public fields and handler sets. showContactMenu opens a popup
 * beside an address widget, picks a full or short contact menu from the person data completeness,
 * and routes item taps to the LongClickHandlers set the caller supplies.
 */
package com.ecwid.android.orders.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.core.view.iterator
import app.cardwidget.LongClickListener
import app.di10.LayoutIds
import app.di10.MenuIds
import app.di10.ViewIds
import app.menus.setTitleColor
import app.orders.listeners.PostalActionClickListener
import app.orders.listeners.PostalAltRunnableLongClickListener
import app.orders.listeners.PostalExtraLongClickListener
import app.orders.listeners.PostalMenuDismissListener
import app.orders.listeners.PostalMenuItemClickListener
import app.orders.listeners.PostalPrimaryLongClickListener
import app.orders.listeners.PostalRunnableLongClickListener
import app.orders.listeners.PostalSecondaryLongClickListener
import app.orders.listeners.PostalTrailingLongClickListener
import app.resources.ColorResources
import app.resources.IntegerRes
import com.ecwid.android.data.orders.objects.PersonInfo
import com.ecwid.android.general.base.views.ClickActionListener
import com.ecwid.android.general.base.views.HorizontalDivider
import com.ecwid.android.uikit.widgets.HorizontalSpace
import com.ecwid.android.uikit.widgets.TextViewSectionWidget

/**
 * Секция отправки с адресом доставки, методом отправки и т.д.
 */
class OrderPostalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    modifiers: Int = 0,
) : LinearLayout(context, attrs, modifiers, 0) {

    // vvv Листенеры длительных нажатий
    @JvmField var transactionLongClick: LongClickListener? = null
    /**
     * Unlike the tracking and transaction fields, the shipping and payment method fields here are
     * Runnable rather than LongClickListener.
     */
    @JvmField var shippingMethodLongClick: Runnable? = null
    @JvmField var trackingLongClick: LongClickListener? = null
    @JvmField var paymentMethodLongClick: Runnable? = null
    // ^^^ Листенеры длительных нажатий

    interface DimmingCallbacks

    // Затемнение не поддерживается: переданные колбэки игнорируются
    var dimmingCallbacks: DimmingCallbacks?
        get() = null
        set(value) {}

    /**
     * Набор листенеров для разных элементов этого вью
     */
    inner class LongClickHandlers(
        @JvmField var transactionLongClick: LongClickListener? = null,
        @JvmField var trackingLongClick: LongClickListener? = null,
        @JvmField var shippingMethodLongClick: LongClickListener? = null,
        @JvmField var paymentMethodLongClick: LongClickListener? = null,
        @JvmField var shippingAddressLongClick: LongClickListener? = null,
        @JvmField var billingAddressLongClick: LongClickListener? = null,
    )

    /**
     * Two independent handler sets, each starting with every listener null until assigned from
     * outside. Either set can be passed to showContactMenu.
     */
    @JvmField val billingHandlers = LongClickHandlers()
    @JvmField val shippingHandlers = LongClickHandlers()

    /**
     * All widget fields are assigned once in init, before any listener is attached to them.
     */
    @JvmField val shippingAddress: TextViewSectionWidget
    @JvmField val billingAddress: TextViewSectionWidget
    @JvmField val tracking: TextViewSectionWidget
    @JvmField val transaction: TextViewSectionWidget
    @JvmField val shippingMethod: TextViewSectionWidget
    @JvmField val paymentMethod: TextViewSectionWidget
    @JvmField val trackingTopSpace: HorizontalSpace
    @JvmField val trackingTopDivider: HorizontalDivider
    @JvmField val paymentTopSpace: HorizontalSpace
    @JvmField val paymentDivider: HorizontalDivider
    /**
     * Holds the divider and then the space found above the shipping address, kept in that order.
     */
    @JvmField val topSeparators: Array<View>

    /**
     * Read once from an integer resource at the end of construction.
     */
    @JvmField val selectItemDelay: Int

    init {
        val layoutId = LayoutIds.v_order_postal_data
        // Inflated with this as parent but not attached, so the root receives layout params
        // generated by this LinearLayout. It is then added as this view's child.
        val view = LayoutInflater.from(context).inflate(layoutId, this, false)
        addView(view)

        // Все вью разметки обязательны: при отсутствии любой из них бросается NullPointerException
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The generic type is fixed by each field, so a layout view of a different class fails
        // with ClassCastException at its assignment.
        shippingAddress = requireView(ViewIds.shipping_address)
        billingAddress = requireView(ViewIds.billing_address)
        tracking = requireView(ViewIds.tracking)
        transaction = requireView(ViewIds.transaction)
        shippingMethod = requireView(ViewIds.shipping_method)
        paymentMethod = requireView(ViewIds.payment_method)
        trackingTopSpace = requireView(ViewIds.tracking_top_space)
        trackingTopDivider = requireView(ViewIds.tracking_top_divider)
        paymentTopSpace = requireView(ViewIds.payment_top_space)
        paymentDivider = requireView(ViewIds.payment_divider)

        topSeparators = arrayOf(
            requireView<HorizontalDivider>(ViewIds.shipping_address_top_divider),
            requireView<HorizontalSpace>(ViewIds.shipping_address_top_space),
        )

        // Shipping and billing address taps use different listener classes. Billing's
        // ClickActionListener receives this view and the constant 1.
        shippingAddress.setOnClickListener(PostalActionClickListener(this))
        billingAddress.setOnClickListener(ClickActionListener(this, 1))

        // Each long-click listener receives only this view, so handlers assigned to its fields
        // after construction can still be reached through it.
        shippingAddress.setOnLongClickListener(PostalPrimaryLongClickListener(this))
        billingAddress.setOnLongClickListener(PostalSecondaryLongClickListener(this))

        tracking.setOnLongClickListener(PostalTrailingLongClickListener(this))
        transaction.setOnLongClickListener(PostalExtraLongClickListener(this))
        paymentMethod.setOnLongClickListener(PostalRunnableLongClickListener(this))
        shippingMethod.setOnLongClickListener(PostalAltRunnableLongClickListener(this))
        selectItemDelay = context.resources.getInteger(IntegerRes.select_item_delay)
    }

    /**
     * Метод показывает контекстное меню контакта
     *
     * @param view - вьюха, рядом с которой появится меню
     * @param address - полнота данных адреса получателя
     * @param handlers - обработчики действий пунктов контекстного меню
     */
    fun showContactMenu(
        view: TextViewSectionWidget,
        address: PersonInfo.PersonInfoCompleteness,
        handlers: LongClickHandlers,
    ) {
        // Only FULL completeness gets the full contact menu; every other completeness value falls
        // back to the short menu.
        val menuId = if (address == PersonInfo.PersonInfoCompleteness.FULL) {
            MenuIds.menu_order_contact
        } else {
            MenuIds.menu_order_contact_short
        }
        // A new popup, anchored to the given address widget, is built on every call.
        PopupMenu(context, view).apply {
            inflate(menuId)
            // Titles are recolored after inflate, because the menu has no items until then.
            for (item in menu) {
                setTitleColor(ColorResources.u2_label_primary, item)
            }
            // Whichever handler set the caller passes decides what each item does, while dismissal
            // is reported back to this view.
            setOnMenuItemClickListener(PostalMenuItemClickListener(handlers))
            setOnDismissListener(PostalMenuDismissListener(this@OrderPostalView))
            show()
        }
    }
}
