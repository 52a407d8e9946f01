/*
 * Turns a Messenger choice and the MessagingSource it came from into a "choose_messenger" event
 * carrying screen_name and value parameters.
 */
package app.messaging2;

import com.ecwid.android.externalmessaging.impl.Messenger;

import app.analytics.Analytics2;
import app.analytics.Screen2;

import com.ecwid.android.externalmessaging.api.MessagingSource;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class MessengerAnalytics {
    public final Analytics2 analytics;

    public MessengerAnalytics(Analytics2 analytics) {
        this.analytics = analytics;
    }

    /**
     * Both switches map enum constants to fixed strings; a constant not listed throws
     * NoWhenBranchMatchedException, and a null argument fails with NullPointerException when
     * switched on.
     */
    public final void trackMessengerChoice(Messenger client, MessagingSource screen) {
        String chosenMessenger;
        switch (client) {
            case SMS:
                chosenMessenger = "imessage";
                break;
            case WHATSAPP:
                chosenMessenger = "whatsapp";
                break;
            case WHATSAPP_BUSINESS:
                chosenMessenger = "whatsapp_business";
                break;
            case TELEGRAM:
                chosenMessenger = "telegram";
                break;
            case COPY:
                chosenMessenger = "copy";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        String currentScreen;
        switch (screen) {
            case ORDER_DETAILS:
                // Two sources reuse Screen2 screen names, CUSTOMER_PREVIEW uses a literal, and
                // UNKNOWN sends an empty screen name rather than skipping the event.
                currentScreen = Screen2.ORDER_DETAILS.getScreenName();
                break;
            case CUSTOMER_PREVIEW:
                currentScreen = "customer_details_in_order";
                break;
            case CUSTOMER_DETAILS:
                currentScreen = Screen2.CUSTOMERS_LIST.getScreenName();
                break;
            case UNKNOWN:
                currentScreen = "";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Example: WHATSAPP from ORDER_DETAILS sends value whatsapp with the screen name of
        // Screen2.ORDER_DETAILS.
        Pair[] params = {TuplesKt.to("screen_name", currentScreen), TuplesKt.to("value", chosenMessenger)};
        Analytics2 analytics = this.analytics;
        // getClass only forces a NullPointerException when analytics is null; the event itself
        // goes through the static trackGlobalEvent.
        analytics.getClass();
        Analytics2.trackGlobalEvent("choose_messenger", params);
    }
}
