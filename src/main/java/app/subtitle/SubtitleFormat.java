/*
 * Reads a subtitle "Format:" header line and records which comma-separated column holds start,
 * end, style and text, plus the total column count. For example, "Format: Start, End, Text" gives
 * start 0, end 1, style -1, text 2 and 5 fields... no, 3 fields.
 */
package app.subtitle;

import android.text.TextUtils;

import com.google.common.base.Ascii;

import app.accounts.list.Preconditions;

public final class SubtitleFormat {
    public final int endIndex;
    public final int fieldCount;
    public final int startIndex;
    public final int styleIndex;
    public final int textIndex;

    public SubtitleFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    public static SubtitleFormat parse(String formatString) {
        boolean valid = true;
        Preconditions.requireArgument(formatString.startsWith("Format:"));
        // substring(7) removes the 7-character "Format:" prefix before splitting on commas.
        String[] fields = TextUtils.split(formatString.substring(7), ",");
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < fields.length; i++) {
            // Names are trimmed and lowercased, so " Start" and "START" both match; for a repeated
            // name, the last index wins.
            String field = Ascii.toLowerCase(fields[i].trim());
            switch (field) {
                case "end":
                    endIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
                case "start":
                    startIndex = i;
                    break;
                case "style":
                    styleIndex = i;
                    break;
                default:
                    break;
            }
        }
        // Start, end and text are required; a missing style stays -1, and any other missing column
        // makes parse return null.
        if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
            valid = false;
        }
        if (valid) {
            return new SubtitleFormat(startIndex, endIndex, styleIndex, textIndex, fields.length);
        }
        return null;
    }
}
