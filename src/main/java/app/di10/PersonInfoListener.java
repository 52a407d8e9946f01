/*
 * Callback holder with two roles. As a task completion listener it passes whether the task
 * succeeded to a Function1. As a click listener it reads the abandoned cart's billing contact and
 * asks the presenter's view to start an email with name, phone and email. The held object must be
 * of the type that the called method casts to.
 */
package app.di10;

import app.cardwidget.LongClickListener;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.cart.abandoned.AbandonedCartDetailsPresenter.ContactInfoSender;
import app.cartactions.CartDetailsActions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ecwid.android.data.orders.objects.PersonInfo;

import kotlin.jvm.functions.Function1;

public final class PersonInfoListener implements OnCompleteListener, LongClickListener {
   public final Object callback;

   public PersonInfoListener(Object callback) {
      this.callback = callback;
   }

   @Override
   public void onClick() {
      AbandonedCartDetailsPresenter.PresenterCallback presenterCallback = (AbandonedCartDetailsPresenter.PresenterCallback)this.callback;
      AbandonedCartDetailsPresenter presenter = presenterCallback.presenter;
      PersonInfo personInfo = presenter.cartDetailsHolder.billingInfo;
      // With no billing info, no email is started and the click is ignored.
      if (personInfo != null) {
         ContactInfoSender contactSender = presenter.contactSender;
         contactSender.getClass();
         CartDetailsActions view = contactSender.presenter.view;
         String phone = personInfo.getPhone();
         String email = personInfo.getEmail();
         view.sendEmail(personInfo.getName(), phone, email);
      }

   }

   /**
    * A failed or cancelled task gives false, so the callback sees only success or not, never the
    * exception.
    */
   @Override
   public void onComplete(Task task) {
      ((Function1)this.callback).invoke(Boolean.valueOf(task.isSuccessful()));
   }
}
