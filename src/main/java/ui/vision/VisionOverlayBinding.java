/*
 * View binding that groups a camera PreviewView, a GraphicOverlay and an MlKitSurfaceView, with
 * the surface view as root.
 */
package ui.vision;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.features.computervision.core.view.GraphicOverlay;
import com.ecwid.android.features.computervision.ui.view.MlKitSurfaceView;

import org.jetbrains.annotations.NotNull;

public final class VisionOverlayBinding implements ViewBinding {

    @NotNull
    public final GraphicOverlay graphicOverlay;

    @NotNull
    public final PreviewView previewView;

    @NotNull
    public final MlKitSurfaceView surfaceView;

    /**
     * Parameters come in surface, overlay, preview order, unlike the field declarations. The three
     * types differ, so a swapped argument does not compile.
     */
    public VisionOverlayBinding(
            @NotNull MlKitSurfaceView surfaceView,
            @NotNull GraphicOverlay graphicOverlay,
            @NotNull PreviewView previewView
    ) {
        this.surfaceView = surfaceView;
        this.graphicOverlay = graphicOverlay;
        this.previewView = previewView;
    }

    @NotNull
    @Override
    public View getRoot() {
        // getRoot returns surfaceView, not previewView.
        return surfaceView;
    }
}
