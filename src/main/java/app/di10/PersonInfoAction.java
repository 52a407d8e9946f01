/*
 * Serves two callbacks, depending on what source holds. onClick casts source to an abandoned-cart
 * presenter callback and sends a contact event for the cart's billing info. get casts source to
 * the application class and calls subscribeUser on its installation manager. Each method only
 * works with its matching source, since the casts fail otherwise.
 */
package app.di10;

import app.cardwidget.LongClickListener;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.cart.abandoned.AbandonedCartDetailsPresenter.ContactInfoSender;
import app.callbacks2.ActionRunnable;
import com.ecwid.android.EcwidApplication;
import com.ecwid.android.data.orders.objects.PersonInfo;

import kotlin.Unit;

public final class PersonInfoAction implements ActionRunnable, LongClickListener {
   public final Object source;

   public PersonInfoAction(Object source) {
      this.source = source;
   }

   @Override
   public void onClick() {
      AbandonedCartDetailsPresenter.PresenterCallback callback = (AbandonedCartDetailsPresenter.PresenterCallback)this.source;
      AbandonedCartDetailsPresenter presenter = callback.presenter;
      // No null check is made here, so sendContactEvent receives billingInfo as it is, null
      // included.
      PersonInfo personInfo = (PersonInfo)presenter.cartDetailsHolder.billingInfo;
      presenter.contactSender.sendContactEvent(personInfo);
   }

   /**
    * Subscribes the switched-to store's installation to its pushes (the switch cleared the old one), then returns Unit.
    */
   @Override
   public Unit get() {
      ((EcwidApplication)this.source).installationManager.subscribeUser();
      return Unit.INSTANCE;
   }
}
