/*
 * Builds the list of messaging apps available on the device and hands it to a chooser screen. For
 * every Messenger constant it makes a probe intent with an empty phone, keeps the constant only if
 * some activity resolves that intent, labels it with the owning app's name, and then passes the
 * list, the phone and the source to MessengerChooserScreen, which goes to AnalyticsTracker.show.
 */
package app.messaging2;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.ecwid.android.externalmessaging.impl.Messenger;
import com.ecwid.android.externalmessaging.impl.presentation.MessengerChooserScreen;
import com.ecwid.android.externalmessaging.impl.presentation.MessengerItem;

import app.api.AnalyticsTracker;

import com.ecwid.android.externalmessaging.api.MessagingSource;
import callbacks.ResultListener;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;

public final class MessengerListLoader implements ResultListener {
    public final MessengerIntents intentFactory;

    public final AnalyticsTracker navigator;

    public MessengerListLoader(MessengerIntents on, AnalyticsTracker analyticsTracker) {
        intentFactory = on;
        navigator = analyticsTracker;
    }

    @Override
    public final void onResult(String phone, MessagingSource screen) {
        MessengerIntents intentFactory = this.intentFactory;
        intentFactory.getClass();
        Messenger[] availableApps = Messenger.values();
        ArrayList messageApps = new ArrayList<>();

        for (Messenger messageApp : availableApps) {
            // An empty phone is enough, since only whether the intent resolves matters here; COPY
            // gives null and is never listed.
            Intent messengerIntent = MessengerIntents.createIntent(messageApp, "");
            MessengerItem messengerItem = null;
            if (messengerIntent != null) {
                ComponentName componentName = messengerIntent.resolveActivity(intentFactory.context.getPackageManager());

                if (componentName != null) {
                    ApplicationInfo applicationInfo;
                    // Any Throwable from the lookup is swallowed, leaving applicationInfo null
                    // instead of aborting the whole list.
                    try {
                        applicationInfo = intentFactory.context.getPackageManager().getApplicationInfo(componentName.getPackageName(), 0);
                    } catch (Throwable e) {
                        applicationInfo = null;
                    }
                    CharSequence packageName = applicationInfo != null ? intentFactory.context.getPackageManager().getApplicationLabel(applicationInfo) : null;
                    messengerItem = new MessengerItem(messageApp, String.valueOf(packageName));
                }
            }
            if (messengerItem != null) {
                messageApps.add(messengerItem);
            }
        }

        // Items follow the declaration order of Messenger.values().
        MessengerChooserScreen chooserScreen = new MessengerChooserScreen(messageApps, phone, screen);
        navigator.getClass();
        AnalyticsTracker.show(chooserScreen);
    }
}
