/*
 * Passes a content-capture importance mode straight to View.setImportantForContentCapture.
 */
package app.contentcapture;

import android.view.View;

public final class ViewCaptureHelper {

    public static void setImportantForContentCapture(View view, int mode) {
        view.setImportantForContentCapture(mode);
    }
}
