package app.range2;

import java.util.regex.Pattern;

public final class StringUtils {

    /**
     * Represents a failed index search.
     */
    private static final int INDEX_NOT_FOUND = -1;

    public static final int START = 0;

    static {
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    }

    /**
     * Null text or search string gives -1. A negative start index is treated as 0 by
     * String.indexOf.
     */
    public static int indexOfFrom(final int startIndex, final String str, final String searchStr) {
        if (str == null || searchStr == null) {
            return INDEX_NOT_FOUND;
        }

        return str.indexOf(searchStr.toString(), startIndex);
    }

    /**
     * <p>Replaces all occurrences of a String within another String.</p>
     * <p>
     * <p>A {@code null} reference passed to this method is a no-op.</p>
     * <p>
     * <pre>
     *      StringUtils.replaceAll(null, *, *)        = null
     *      StringUtils.replaceAll("", *, *)          = ""
     *      StringUtils.replaceAll("any", null, *)    = "any"
     *      StringUtils.replaceAll("any", *, null)    = "any"
     *      StringUtils.replaceAll("any", "", *)      = "any"
     *      StringUtils.replaceAll("aba", "a", null)  = "aba"
     *      StringUtils.replaceAll("aba", "a", "")    = "b"
     *      StringUtils.replaceAll("aba", "a", "z")   = "zbz"
     * </pre>
     *
     * @param text the text to search and replace in, may be null
     * @param searchString the String to search for, may be null
     * @param replacement the String to replace with, may be null
     * @return the text with any replacements processed,
     *  {@code null} if null String input
     */
    public static String replaceAll(final String text, final String searchString, final String replacement) {
        if (
                text == null
                        || text.length() == 0
                        || searchString == null
                        || searchString.length() == 0
                        || replacement == null
        ) {
            return text;
        } else {
            int start = START;
            int end = indexOfFrom(start, text, searchString);
            if (end == INDEX_NOT_FOUND) {
                return text;
            }

            int replLength = searchString.length();
            // Extra buffer room for 16 replacements when the replacement is longer. With a 10-char
            // text, "a" to "xyz": (3 - 1) * 16 = 32, capacity 42.
            int increase = Math.max(replacement.length() - replLength, 0);
            increase *= 16;
            final StringBuilder buf = new StringBuilder(text.length() + increase);
            // A negative limit means no cap: every occurrence is replaced.
            int max = -1;

            while (end != INDEX_NOT_FOUND) {
                buf
                        .append(text, start, end)
                        .append(replacement);

                // Searching resumes after the match and in the original text. Overlaps and text
                // from replacements are never matched again: "aaa" with "aa" to "b" gives "ba".
                start = end + replLength;
                if (--max == 0) {
                    break;
                }
                end = indexOfFrom(start, text, searchString);
            }
            // Copies whatever follows the last match.
            buf.append(text, start, text.length());
            return buf.toString();
        }
    }
}
