/*
 * Returns false for null, blank, or "notifications" plus only digits plus "@shop.example", matched
 * case-sensitively; every other string, including ones that are not addresses, returns true.
 */
package app.analytics4;

import kotlin.text.StringsKt;

public final class NotificationAddressCheck {
    public static boolean isNotificationAddress(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return false;
        }
        if (StringsKt.startsWith(str, "notifications", false) && StringsKt.endsWith(str, "@shop.example", false)) {
            String candidate = StringsKt.removeSuffix(StringsKt.removePrefix(str, "notifications"), "@shop.example");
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
