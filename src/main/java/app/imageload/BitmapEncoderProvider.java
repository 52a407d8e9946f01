package app.imageload;

import resource.SiteCardType;

public interface BitmapEncoderProvider<T> extends ResourceEncoder<SiteCardType<T>> {

    EncodeStrategy getEncodeStrategy(Options options);
}
