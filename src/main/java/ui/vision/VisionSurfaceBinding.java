/*
 * View binding for two MlKitSurfaceView instances, with the first constructor argument as root.
 */
package ui.vision;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.features.computervision.ui.view.MlKitSurfaceView;

import org.jetbrains.annotations.NotNull;

public final class VisionSurfaceBinding implements ViewBinding {

    @NotNull
    public final MlKitSurfaceView secondarySurfaceView;

    @NotNull
    public final MlKitSurfaceView surfaceView;

    /**
     * Both parameters share one type, so swapping them still compiles but makes the secondary view
     * the root.
     */
    public VisionSurfaceBinding(
            @NotNull MlKitSurfaceView surfaceView,
            @NotNull MlKitSurfaceView secondarySurfaceView
    ) {
        this.surfaceView = surfaceView;
        this.secondarySurfaceView = secondarySurfaceView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return surfaceView;
    }
}
