/*
 * Holds a string whose toString shortens values longer than 100 characters.
 */
package com.ecwid.android.strings;

import androidx.camera.core.impl.h_2;

public final class TruncatedString {
    public final String value;

    public TruncatedString(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        String value = this.value;
        // Only values longer than 100 characters are cut. A 150-character value is cut to its
        // first 100 characters before the helper call, and a value of 100 characters or fewer is
        // returned unchanged.
        if (value.length() > 100) {
            value = h_2.a(value.substring(0, 100), "");
        }
        return value;
    }
}
