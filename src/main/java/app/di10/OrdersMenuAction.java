/*
 * Lets one object act as click, long-click, toolbar-menu and consumer callback, with target and
 * actionType fixing what happens. Toolbar menu presses reuse onClick. accept passes a Unit event
 * to a target that must be a UnitListener. Each path casts target to the type it needs, so a
 * mismatched target and type fail with ClassCastException when the callback fires.
 */
package app.di10;

import android.widget.PopupMenu;

import app.callbacks2.ClickAction;
import app.callbacks3.UnitListener;
import app.cardwidget.LongClickListener;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.core2.PhoneDialer;
import com.ecwid.android.component.toolbar.SearchToolbar;
import com.ecwid.android.data.orders.objects.PersonInfo;
import com.ecwid.android.ui.orders.OrdersFragment;
import ui.orders.OrdersMenuItemClickListener;

import kotlin.Unit;

public final class OrdersMenuAction implements ClickAction, LongClickListener, SearchToolbar.OnAdditionalMenuListener {
   public final int actionType;
   public final Object target;

   public OrdersMenuAction(Object target, int actionType) {
      this.actionType = actionType;
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      ((UnitListener)this.target).onEvent(Unit.INSTANCE);
   }

   /** The orders list's search toolbar menu button: opens the same menu as a click. */
   @Override
   public void onAdditionalMenuClick() {
      onClick();
   }

   @Override
   public void onClick() {
      int actionType = this.actionType;
      // Type 1 dials the cart contact, any other type opens the orders list menu
      if (actionType == 1) {
         AbandonedCartDetailsPresenter presenter = ((AbandonedCartDetailsPresenter.PresenterCallback)this.target).presenter;
         PersonInfo personInfo = presenter.cartDetailsHolder.billingInfo;
         presenter.contactSender.presenter.cartRepository.getClass();
         // Without billing info there is no phone number, so the click does nothing.
         if (personInfo != null) {
            PhoneDialer.dialPhone(personInfo.getPhone());
         }
      } else {
         OrdersFragment fragment = (OrdersFragment)this.target;
         fragment.getClass();
         // requireContext throws if the fragment is not attached. The popup anchors to the search
         // toolbar's additional-menu view, and its item clicks go to an
         // OrdersMenuItemClickListener bound to the same fragment.
         PopupMenu menu = new PopupMenu(fragment.requireContext(), fragment.searchToolbar.getSearchAdditionalMenu());
         menu.getMenuInflater().inflate(MenuIds.menu_orders_list_additional, menu.getMenu());
         menu.setOnMenuItemClickListener(new OrdersMenuItemClickListener(fragment));
         menu.show();
      }
   }
}
