/*
 * Looks up the content capture session the platform has attached to the given view, with no
 * caching or checks.
 */
package app.contentcapture;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ViewSessionHelper {

    public static ContentCaptureSession getContentCaptureSession(View view) {
        return view.getContentCaptureSession();
    }
}
