/*
 * Zero-argument callback whose work is chosen by actionType. Type 0 treats callbacks as the
 * application. It fetches the analytics tracker from Koin, initializes the tracker's client with
 * the application and two values from EncryptedSecrets, and returns Unit. Any other type treats
 * callbacks as an OrdersFragment, closes its search toolbar and returns null. Each path casts
 * callbacks, so the object passed in must match the type.
 */
package app.di10;

import android.content.ComponentCallbacks;

import app.intercom.AnalyticsTracker;
import app.intercom.IntercomClient;
import app.secrets.EncryptedSecrets;
import com.ecwid.android.EcwidApplication;
import com.ecwid.android.ui.orders.OrdersFragment;
import injection.KoinInjection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppStartAction implements Function0 {
   public final int actionType;
   public final ComponentCallbacks callbacks;

   public AppStartAction(ComponentCallbacks callbacks, int actionType) {
      this.actionType = actionType;
      this.callbacks = callbacks;
   }

   @Override
   public final Object invoke() {
      ComponentCallbacks callbacks = this.callbacks;
      int actionType = this.actionType;
      if (actionType != 0) {
         ((OrdersFragment)callbacks).searchToolbar.close();
         return null;
      } else {
         EcwidApplication application = (EcwidApplication)callbacks;
         AnalyticsTracker tracker = (AnalyticsTracker)KoinInjection.inject(AnalyticsTracker.class);
         String primarySecret = (String)EncryptedSecrets.primarySecret.getValue();
         String secondarySecret = (String)EncryptedSecrets.secondarySecret.getValue();
         ((IntercomClient)tracker.client.getValue()).initialize(application, primarySecret, secondarySecret);
         return Unit.INSTANCE;
      }
   }
}
