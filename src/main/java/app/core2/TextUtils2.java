package app.core2;

import java.util.Locale;

public final class TextUtils2 {
    public static final String toLowerCaseLocale(String text) {
        // Output depends on the device's locale, so the same input can lower-case differently
        // across devices.
        return text.toLowerCase(Locale.getDefault());
    }
}
