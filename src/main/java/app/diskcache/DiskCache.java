package app.diskcache;

import android.os.StatFs;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import kotlin.ranges.RangesKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import mm0.l;
import mm0.t_2;
import mm0.z_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DiskCache {
    @Nullable
    RealDiskCache.Editor edit(@NotNull String key) throws IOException, NoSuchAlgorithmException;

    @Nullable
    RealDiskCache.RealSnapshot get(@NotNull String key) throws IOException, NoSuchAlgorithmException;

    @NotNull
    l getFileSystem();

    /**
     * Only directory must be set before build; all other settings are fixed.
     */
    final class Builder {
        public z_2 directory;

        public final double maxSizeFraction = 0.02d;

        public final long minSize = 10485760;

        /**
         * 250 * 1048576 bytes is 250 MiB; minSize 10485760 is 10 MiB.
         */
        public final long maxSize = 250 * 1048576;

        @NotNull
        public final t_2 fileSystem = l.a;

        @NotNull
        public final DefaultIoScheduler ioDispatcher = Dispatchers.c;

        @NotNull
        public final RealDiskCache build() {
            long coerceIn;
            z_2 directory = this.directory;
            // A cache cannot be built without a directory.
            if (directory == null) {
                throw new IllegalStateException("directory == null".toString());
            }
            double fraction = this.maxSizeFraction;
            if (fraction > 0.0d) {
                try {
                    File dir = directory.l();
                    // StatFs needs an existing path; the result is ignored because an existing
                    // directory also works.
                    dir.mkdir();
                    StatFs statFs = new StatFs(dir.getAbsolutePath());
                    // Two percent of the volume, clamped: 64 GB gives 1.28 GB, capped to 250 MiB;
                    // 200 MB gives 4 MB, raised to 10 MiB.
                    coerceIn = RangesKt.coerceIn((long) (fraction * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), this.minSize, this.maxSize);
                } catch (Exception e) {
                    // If creating the directory or reading the volume size fails, fall back to the
                    // 10 MiB floor.
                    coerceIn = this.minSize;
                }
            } else {
                // A non-positive fraction gives a cache size of zero.
                coerceIn = 0;
            }
            return new RealDiskCache(coerceIn, this.ioDispatcher, this.fileSystem, directory);
        }
    }

    interface Snapshot extends Closeable {
        @NotNull
        z_2 getData();

        @NotNull
        z_2 getMetadata();

        @Nullable
        RealDiskCache.Editor openEditor() throws IOException;
    }
}
