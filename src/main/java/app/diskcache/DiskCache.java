/*
 * Declares a string-keyed disk cache that hands out editors and snapshots backed by files on an
 * Okio FileSystem. Its Builder sizes the cache from the volume that holds the cache directory. A
 * snapshot exposes a data path and a metadata path and can be reopened for editing.
 */
package app.diskcache;

import android.os.StatFs;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import kotlin.ranges.RangesKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import okio.FileSystem;
import okio.Path;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DiskCache {
    @Nullable
    RealDiskCache.Editor edit(@NotNull String key) throws IOException, NoSuchAlgorithmException;

    @Nullable
    RealDiskCache.RealSnapshot get(@NotNull String key) throws IOException, NoSuchAlgorithmException;

    @NotNull
    FileSystem getFileSystem();

    final class Builder {
        public Path directory;

        public final double maxSizeFraction = 0.02d;

        public final long minSize = 10485760;

        public final long maxSize = 250 * 1048576;

        @NotNull
        public final FileSystem fileSystem = FileSystem.SYSTEM;

        @NotNull
        public final DefaultIoScheduler ioDispatcher = Dispatchers.c;

        @NotNull
        public final RealDiskCache build() {
            long coerceIn;
            Path directory = this.directory;
            if (directory == null) {
                throw new IllegalStateException("directory == null".toString());
            }
            double fraction = this.maxSizeFraction;
            // The limit is 2% of the volume's total bytes, clamped to between 10 MiB and 250 MiB.
            // A 64 GiB volume gives about 1.28 GiB, which is capped to 250 MiB; a 100 MiB volume
            // gives 2 MiB, which is raised to 10 MiB.
            if (fraction > 0.0d) {
                try {
                    File dir = directory.toFile();
                    // StatFs needs an existing path, so the directory is created first; mkdir's
                    // result is ignored, which means an existing directory is fine.
                    dir.mkdir();
                    StatFs statFs = new StatFs(dir.getAbsolutePath());
                    coerceIn = RangesKt.coerceIn((long) (fraction * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), this.minSize, this.maxSize);
                } catch (Exception e) {
                    // Any exception, such as StatFs rejecting the path, falls back to the 10 MiB
                    // minimum.
                    coerceIn = this.minSize;
                }
            } else {
                coerceIn = 0;
            }
            return new RealDiskCache(coerceIn, this.ioDispatcher, this.fileSystem, directory);
        }
    }

    interface Snapshot extends Closeable {
        @NotNull
        Path getData();

        @NotNull
        Path getMetadata();

        @Nullable
        RealDiskCache.Editor openEditor() throws IOException;
    }
}
