/*
 * Maps each NotificationSound to the string resource that names it. The short and long forms of
 * bluebells, hotel bell and satellite blip share one label. For example, HOTEL_BELL and
 * HOTEL_BELL_LONG both return notification_sound_hotel_bell.
 */
package app.notifications2;

import com.ionos.ecommerce.R;

import kotlin.NoWhenBranchMatchedException;

public final class NotificationSoundsKt {

    public static final int getNotificationSound(NotificationSound notificationSound) {
        switch (notificationSound) {
            case DEFAULT:
                return R.string.notification_sound_system;
            case ARRIVAL:
                return R.string.notification_sound_arrival;
            case BLUEBELLS:
            case BLUEBELLS_LONG:
                return R.string.notification_sound_bluebells;
            case HOTEL_BELL:
            case HOTEL_BELL_LONG:
                return R.string.notification_sound_hotel_bell;
            case SATELLITE_BLIP:
            case SATELLITE_BLIP_LONG:
                return R.string.notification_sound_satelite;
            case CASH_REGISTER:
                return R.string.notification_sound_cash_register;
            // Reached only by a constant not listed above, which throws instead of returning a
            // label; a null argument already fails at the switch.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
