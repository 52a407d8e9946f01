/*
 * Copies a labelled plain-text value to the system clipboard through the application taken from
 * RepositoryGroup.
 */
package app.core2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ecwid.android.intercommunication.AbstractApplication;
import com.ecwid.android.utils.NonFatalExceptionsManager;

import kotlin.text.StringsKt;

import app.di10.RepositoryGroup;

public final class ClipboardUtils {

    public static void copyToClipboard(final String label, final String text) {
        // A runtime failure is recorded as non-fatal instead of reaching the caller, for example a
        // null label or text, or no clipboard service.
        try {
            final AbstractApplication app = RepositoryGroup.REPOSITORY.getApplication();
            final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            // Label and text get the same replacement of no-break spaces before copying.
            clipboard.setPrimaryClip(ClipData.newPlainText(label.replace('\u00a0', ' '), text.replace('\u00a0', ' ')));
        } catch (RuntimeException e) {
            NonFatalExceptionsManager.recordNonFatal(e);
        }
    }

}
