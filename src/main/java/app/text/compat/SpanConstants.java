/*
 * Provides a shared CharacterStyle whose updateDrawState leaves the paint untouched, usable as a
 * span that changes nothing.
 */
package app.text.compat;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class SpanConstants {
    public static final CharacterStyle noOpStyle = new CharacterStyle() {
        @Override
        public final void updateDrawState(TextPaint tp) {
            // no-op
        }
    };
}
