/*
 * Defines a decoder that first reports whether it can handle a source under the given options,
 * then decodes it to a resource at a target width and height.
 */
package app.imageload;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options) throws IOException;

    Resource<Z> decode(T t1, int target_width, int target_height, Options options) throws IOException;
}
