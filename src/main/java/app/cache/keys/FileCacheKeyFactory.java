/*
 * Builds an image-cache key for a file from its path, with its last-modified time appended when
 * the flag is set; the options argument is never read.
 */
package app.cache.keys;

import java.io.File;

import coil.request.Options;

public final class FileCacheKeyFactory implements CacheKeyFactory<File> {
    public final boolean useModifiedTime; //File modified time

    public FileCacheKeyFactory(final boolean useModifiedTime) {
        this.useModifiedTime = useModifiedTime;
    }

    @Override
    public String toCacheKey(final File request, final Options imageRequest) {
        // With the flag on, a file at /a.png last modified at 1000 gives "/a.png:1000", so
        // rewriting the file yields a new key.
        return useModifiedTime
                ? request.getPath() + ":" + request.lastModified()
                : request.getPath();
    }
}
