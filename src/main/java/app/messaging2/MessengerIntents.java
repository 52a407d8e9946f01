/*
 * Builds the Intent that opens a given messaging app for a phone number, and keeps the Context
 * that MessengerListLoader uses to query the PackageManager.
 */
package app.messaging2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ecwid.android.externalmessaging.impl.Messenger;

import kotlin.NoWhenBranchMatchedException;

import text.StringFormatter;

public final class MessengerIntents {
    public final MessengerAnalytics analytics;

    public final Context context;

    public MessengerIntents(Context context, MessengerAnalytics analytics) {
        this.context = context;
        this.analytics = analytics;
    }

    /**
     * Returns null for COPY, which has no app to launch; MessengerListLoader treats a null intent
     * as an app not to offer.
     */
    public static Intent createIntent(Messenger client, String phone) {
        Intent intent;
        switch (client) {
            case SMS:
                // SMS uses a SENDTO action with an smsto: URI, which Android routes to apps that
                // send SMS.
                intent = new Intent("android.intent.action.SENDTO", Uri.parse(
                        StringFormatter.concat("smsto:", phone)));
                break;
            case WHATSAPP:
                intent = new Intent("android.intent.action.VIEW", Uri.parse(
                        "https://wa.me/" + phone));
                // Both WhatsApp variants open the same wa.me link, and setPackage pins each to one
                // app, so the ordinary and business apps resolve separately.
                intent.setPackage("com.whatsapp");
                break;
            case WHATSAPP_BUSINESS:
                intent = new Intent("android.intent.action.VIEW", Uri.parse(
                        "https://wa.me/" + phone));
                intent.setPackage("com.whatsapp.w4b");
                break;
            case TELEGRAM:
                intent = new Intent("android.intent.action.VIEW", Uri.parse(
                        "tg://resolve?domain=" + phone));
                break;
            case COPY:
                intent = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return intent;
    }
}
