package camera.control;

import androidx.camera.core.impl.k1_2;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.m0_2;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.u1_2;

import builders.TodayPresenter;

/**
 * Wraps the options given at construction. k() returns that same object.
 */
public class CaptureOptions implements u1_2 {

    public final m0_2 options;

    public CaptureOptions(m0_2 options) {
        this.options = options;
    }

    @Override
    public final m0_2 k() {
        return options;
    }

    /**
     * Builder for a {@link CaptureOptions}.
     */
    public static final class Builder implements TodayPresenter<CaptureOptions> {

        /**
         * Creates an empty builder and passes it, together with the source options, to options.f.
         */
        public static CaptureOptions.Builder fromConfig(
                m0_2 options) {
            final CaptureOptions.Builder builder = new CaptureOptions.Builder();
            options.f(new BuilderOptions(builder, options));
            return builder;
        }

        /**
         * Each builder owns its own config, created when the builder is.
         */
        public final MutableOptionsBundle config = MutableOptionsBundle.create();

        @Override
        public final k1_2 getMutableConfig() {
            throw null;
        }

        /**
         * Creates a new instance of {@link CaptureOptions} with the options that were added to
         * this {@link CaptureOptions.Builder}.
         *
         * @return The new {@link CaptureOptions}.
         */
        public final CaptureOptions build() {
            // Every call creates a new CaptureOptions from the config as it stands at that moment.
            return new CaptureOptions(OptionsBundle.from(config));
        }
    }
}
