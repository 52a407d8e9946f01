/*
 * Draws one detection result of type Result onto a GraphicOverlay.
 */
package vision.detection;

import com.ecwid.android.features.computervision.core.view.GraphicOverlay;

public interface ResultDrawer<Result> {

    void drawResult(Result result, GraphicOverlay graphicOverlay);

}
