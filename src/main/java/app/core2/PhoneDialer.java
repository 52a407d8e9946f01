/*
 * Reduces a phone string to its digits and an optional leading plus, then opens the dialer with it
 * through a DIAL intent started from the application context. Nothing is launched when no activity
 * can handle that intent.
 */
package app.core2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.di10.RepositoryGroup;

import kotlin.text.StringsKt;

public final class PhoneDialer {
    public static void dialPhone(String str) {
        StringBuilder phoneNumber;
        if (str == null) {
            str = "";
        }
        String trim = StringsKt.trim(str).toString();
        phoneNumber = new StringBuilder();
        int i = 0;
        while (i < trim.length()) {
            char charAt = trim.charAt(i);
            // Keep digits and a leading plus sign only
            if (Character.isDigit(charAt) || i == 0 && charAt == '+') {
                phoneNumber.append(charAt);
            }
            i++;
        }
        String sb = phoneNumber.toString();
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which an activity start from a non-activity context
        // needs; trimming first lets a plus after leading spaces count as leading, so " +1 (555)
        // 123 " becomes tel:+1555123.
        Intent addFlags = new Intent("android.intent.action.DIAL").setData(Uri.parse("tel:" + sb)).addFlags(268435456);
        Context context = RepositoryGroup.REPOSITORY.getApplication();
        if (addFlags.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(addFlags);
        }
    }
}
