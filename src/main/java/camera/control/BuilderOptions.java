/*
 * Pairs a CaptureOptions builder with the source options that Builder.fromConfig passes to the
 * options' f call.
 */
package camera.control;

import androidx.camera.core.impl.m0_2;

public final class BuilderOptions {

    public final CaptureOptions.Builder builder;
    public final m0_2 options;

    public BuilderOptions(CaptureOptions.Builder builder, m0_2 options) {
        this.builder = builder;
        this.options = options;
    }
}
