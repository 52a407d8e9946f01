/*
 * Stores the text around an editor's selection in EditorInfo so an input method can read it. On
 * API 30 and later setSurroundingText hands the whole text to the platform method. Below that it
 * checks the selection, withholds text for password types, trims long text to 2048 chars around
 * the selection, and writes the text and its selection bounds into extras under the three keys.
 */
package app.input.compat;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

/**
 * Helper for accessing features in {@link EditorInfo} in a backwards compatible fashion.
 */
@SuppressLint("PrivateConstructorForUtilityClass")
public final class InputEditorInfoCompat {

    /**
     * Keys used to pass data to {@link EditorInfo#extras}.
     */
    private static final String EXTRA_KEY_CONTENT_SURROUNDING_TEXT =
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT";

    /**
     * Keys used to pass data to {@link EditorInfo#extras}.
     */
    private static final String EXTRA_KEY_CONTENT_SELECTION_HEAD =
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD";

    /**
     * Keys used to pass data to {@link EditorInfo#extras}.
     */
    private static final String EXTRA_KEY_CONTENT_SELECTION_END =
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END";

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence surroundingText) {
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl.applySurroundingSubText(editorInfo, surroundingText);
        } else {
            // Throws NullPointerException on null text before any extras are written.
            surroundingText.getClass();
            if (Build.VERSION.SDK_INT >= 30) {
                Api30Impl.applySurroundingSubText(editorInfo, surroundingText);
            } else {
                // initialSelStart and initialSelEnd may come in either order, so the smaller
                // becomes the start and the larger the end; a negative start or an end past the
                // text stores null text.
                int baseOffset = Integer.min(editorInfo.initialSelStart, editorInfo.initialSelEnd);
                int selectionStart = Integer.max(editorInfo.initialSelStart, editorInfo.initialSelEnd);
                int textLength = surroundingText.length();
                if (baseOffset < 0 || selectionStart > textLength) {
                    putSurroundingExtras(editorInfo, null, 0, 0);
                } else {
                    // Password input types never expose their text
                    int inputType = editorInfo.inputType & 4095;
                    if (inputType == 129 || inputType == 225 || inputType == 18) {
                        putSurroundingExtras(editorInfo, null, 0, 0);
                    } else {
                        if (textLength <= 2048) {
                            putSurroundingExtras(editorInfo, surroundingText, baseOffset, selectionStart);
                        } else {
                            // Trim the text to at most 2048 chars around the selection
                            int selectionLength = selectionStart - baseOffset;
                            int left = selectionLength;
                            if (left > 1024) {
                                left = 0;
                            }
                            // Example: with 5000 chars and a selection from 3000 to 3010, left is
                            // 10 and the budget is 2038; min(3000, 1630) is 1630, so right is
                            // min(1990, 408) = 408, and left2 is min(3000, 1630) = 1630, so the
                            // kept text starts at 1370.
                            int right = Integer.min(surroundingText.length() - selectionStart, (2048 - left) - Integer.min(baseOffset, (int) ((2048 - left) * 0.8)));
                            int left2 = Integer.min(baseOffset, (2048 - left) - right);
                            int newSelStart = baseOffset - left2;
                            // A cut between a surrogate pair would leave half a character, so a
                            // leading low surrogate or a trailing high surrogate is dropped.
                            if (Character.isLowSurrogate(surroundingText.charAt(newSelStart))) {
                                newSelStart++;
                                left2--;
                            }
                            if (Character.isHighSurrogate(surroundingText.charAt(selectionStart + right - 1))) {
                                right--;
                            }
                            // A selection longer than 1024 is left out, so the text before and
                            // after it is joined and head and end both equal left2; otherwise one
                            // slice is kept, for example 1370 to 3418 (2048 chars) with head 1630
                            // and end 1640.
                            putSurroundingExtras(editorInfo, left != selectionLength ? TextUtils.concat(surroundingText.subSequence(newSelStart, newSelStart + left2), surroundingText.subSequence(selectionStart, selectionStart + right)) : surroundingText.subSequence(newSelStart, (newSelStart + left2) + left + right), left2, left + left2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the surrounding text and the selection bounds in the editor's extras.
     */
    public static void putSurroundingExtras(EditorInfo editorInfo, CharSequence t, int s, int e) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        CharSequence src = null;
        if (t != null) {
            // A SpannableStringBuilder copies the chars and spans, so later edits to the caller's
            // text don't change the stored value; null text is stored as null.
            src = new SpannableStringBuilder(t);
        }
        editorInfo.extras.putCharSequence(EXTRA_KEY_CONTENT_SURROUNDING_TEXT, src);
        editorInfo.extras.putInt(EXTRA_KEY_CONTENT_SELECTION_HEAD, s);
        editorInfo.extras.putInt(EXTRA_KEY_CONTENT_SELECTION_END, e);
    }
    /**
     * Holds the call to the method introduced in Android 11 (API 30).
     */
    public static final class Api30Impl {
        public static void applySurroundingSubText(EditorInfo editorInfo, CharSequence surroundingText) {
            // Offset 0 means the given text starts at index 0 of the editor's text, so
            // initialSelStart and initialSelEnd index straight into it.
            editorInfo.setInitialSurroundingSubText(surroundingText, 0);
        }
    }
}
