package app.analytics4;

import kotlin.text.StringsKt;

public final class NotificationAddressCheck {
    /**
     * Returns false for null or blank input, and for a matching address whose candidate is empty
     * or all digits. Any other non-blank input returns true.
     */
    public static boolean isNotificationAddress(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return false;
        }
        if (StringsKt.I(str, "notifications") && StringsKt.i(str, "@shop.example")) {
            String candidate = StringsKt.v(str);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < candidate.length(); i++) {
                char ch = candidate.charAt(i);
                if (!Character.isDigit(ch)) {
                    sb.append(ch);
                }
            }
            // Nothing but digits left after stripping
            if (sb.toString().length() == 0) {
                return false;
            }
        }
        return true;
    }
}
