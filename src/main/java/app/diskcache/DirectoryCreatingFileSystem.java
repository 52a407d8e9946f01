/*
 * Wraps an Okio file system and forwards almost every call unchanged, changing behavior in three
 * places. list returns the children sorted. metadataOrNull returns a freshly built copy when the
 * entry has a symlink target. sink first creates every missing parent directory of the target
 * file, outermost first, before opening it through the delegate. Directory creation uses
 * java.io.File.mkdir and checks the delegate's metadata whenever mkdir reports false. Failures
 * inside sink are rethrown unchecked, because that override declares no checked exceptions.
 */
package app.diskcache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import okio.FileHandle;
import okio.FileMetadata;
import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Okio;
import okio.Path;
import okio.Sink;
import okio.Source;

import org.jetbrains.annotations.NotNull;

public final class DirectoryCreatingFileSystem extends ForwardingFileSystem {

    public final FileSystem delegate;

    public DirectoryCreatingFileSystem(@NotNull FileSystem delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final Sink appendingSink(@NotNull Path path, boolean mustExist) throws IOException {
        File file = path.toFile();
        Logger logger = Logger.getLogger("okio.Okio");
        // Append mode keeps existing bytes; the delegate decides whether an absent file is created.
        return this.delegate.appendingSink(path, mustExist);
    }

    @Override
    public final void atomicMove(@NotNull Path source, @NotNull Path target) throws IOException {
        this.delegate.atomicMove(source, target);
    }

    @Override
    public final void createDirectory(@NotNull Path path, boolean mustCreate) throws IOException {
        this.delegate.createDirectory(path, mustCreate);
    }

    @Override
    public final List<Path> list(@NotNull Path dir) throws IOException {
        Iterable children = this.delegate.list(dir);
        final ArrayList arrayList = new ArrayList();
        Iterator it = children.iterator();
        while (it.hasNext()) {
            arrayList.add((Path) it.next());
        }
        // Sorting by Path's natural order gives callers a stable listing, whatever order the
        // delegate returns.
        CollectionsKt.sort(arrayList);
        return arrayList;
    }

    @Override
    public final FileMetadata metadataOrNull(@NotNull Path path) throws IOException {
        FileMetadata metadata = this.delegate.metadataOrNull(path);
        if (metadata == null) {
            return null;
        }
        Path symlinkTarget = metadata.getSymlinkTarget();
        if (symlinkTarget == null) {
            return metadata;
        }
        // When a symlink target is present, a new FileMetadata is built from the same field
        // values, including the target.
        boolean isRegularFile = metadata.isRegularFile();
        boolean isDirectory = metadata.isDirectory();
        Long size = metadata.getSize();
        Long createdAtMillis = metadata.getCreatedAtMillis();
        Long lastModifiedAtMillis = metadata.getLastModifiedAtMillis();
        Long lastAccessedAtMillis = metadata.getLastAccessedAtMillis();
        Map extras = metadata.getExtras();
        return new FileMetadata(isRegularFile, isDirectory, symlinkTarget, size, createdAtMillis, lastModifiedAtMillis, lastAccessedAtMillis, extras);
    }

    @Override
    public final FileHandle openReadOnly(@NotNull Path file) throws IOException {
        return this.delegate.openReadOnly(file);
    }

    @Override
    public final Sink sink(@NotNull Path file, boolean mustCreate) {
        try {
            final Path parent = file.parent();
            if (parent != null) {
                // Collect the missing parent directories, outermost first, and create them.
                final ArrayDeque arrayDeque = new ArrayDeque();
                // Walks upward until it reaches an existing ancestor or the root, and addFirst
                // leaves the outermost missing directory at the front. For a file /a/b/c/f where
                // only /a exists, the deque ends as /a/b, /a/b/c, so each mkdir finds its parent
                // already in place.
                for (Path dir = parent; dir != null && !exists(dir); dir = dir.parent()) {
                    arrayDeque.addFirst(dir);
                }
                Iterator it = arrayDeque.iterator();
                while (it.hasNext()) {
                    Path directory = (Path) it.next();
                    FileSystem fileSystem = this.delegate;
                    // mkdir also returns false when the path already exists. A directory made by
                    // another caller in the meantime is therefore accepted, and only a path that
                    // is absent or is not a directory fails.
                    if (!directory.toFile().mkdir()) {
                        FileMetadata metadata = fileSystem.metadataOrNull(directory);
                        if (!(metadata != null && metadata.isDirectory())) {
                            throw new IOException("failed to create directory: " + directory);
                        }
                    }
                }
            }
            return this.delegate.sink(file, mustCreate);
        } catch (Throwable thrown) {
            // Catches the IOException thrown above and anything thrown by the delegate, and
            // rethrows it unchanged. The throw keyword only satisfies the compiler, because
            // sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Source source(@NotNull Path file) throws IOException {
        return this.delegate.source(file);
    }

    public final String toString() {
        return Reflection.getOrCreateKotlinClass(getClass()).getSimpleName() + "(" + this.delegate + ")";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so this cast cannot fail at runtime and the original exception
        // object propagates as is.
        throw (T) thrown;
    }
}
