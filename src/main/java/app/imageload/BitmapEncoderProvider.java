/*
 * Defines an encoder contract for `Resource<T>` values that also reports which `EncodeStrategy`
 * applies under a given set of options.
 */
package app.imageload;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.EncodeStrategy;

public interface BitmapEncoderProvider<T> extends ResourceEncoder<Resource<T>> {

    EncodeStrategy getEncodeStrategy(Options options);
}
