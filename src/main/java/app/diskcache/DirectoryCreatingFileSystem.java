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

import mm0.g0_2;
import mm0.i0_2;
import mm0.j0_2;
import mm0.j_2;
import mm0.k_2;
import mm0.l;
import mm0.t_2;
import mm0.w_2;
import mm0.y_2;
import mm0.z_2;

import org.jetbrains.annotations.NotNull;

public final class DirectoryCreatingFileSystem extends l {

    public final t_2 delegate;

    public DirectoryCreatingFileSystem(@NotNull t_2 delegate) {
        this.delegate = delegate;
    }

    public final g0_2 i(z_2 path) throws IOException {
        File file = path.l();
        Logger logger = w_2.a;
        // Append mode keeps existing bytes and creates the file if it is absent.
        FileOutputStream fileOutputStream = new FileOutputStream(file, true);
        return new y_2(fileOutputStream, new j0_2());
    }

    public final void j(@NotNull z_2 source, @NotNull z_2 target) throws IOException {
        this.delegate.i(source, target);
    }

    @Override
    public final void a(@NotNull z_2 path) throws IOException {
        this.delegate.a(path);
    }

    @Override
    public final List c(@NotNull z_2 dir) throws IOException {
        // The listing is sorted so callers see the same order whatever order the delegate returns.
        Iterable children = this.delegate.c(dir);
        final ArrayList arrayList = new ArrayList();
        Iterator it = children.iterator();
        while (it.hasNext()) {
            arrayList.add((z_2) it.next());
        }
        CollectionsKt.sort(arrayList);
        return arrayList;
    }

    @Override
    public final k_2 e(@NotNull z_2 path) throws IOException {
        k_2 metadata = this.delegate.e(path);
        // A missing path gives null; otherwise the result carries the same field values as the
        // delegate's.
        if (metadata == null) {
            return null;
        }
        z_2 symlinkTarget = metadata.c;
        if (symlinkTarget == null) {
            return metadata;
        }
        boolean isRegularFile = metadata.a;
        boolean isDirectory = metadata.b;
        Long size = metadata.d;
        Long createdAtMillis = metadata.e;
        Long lastModifiedAtMillis = metadata.f;
        Long lastAccessedAtMillis = metadata.g;
        Map extras = metadata.h;
        return new k_2(isRegularFile, isDirectory, symlinkTarget, size, createdAtMillis, lastModifiedAtMillis, lastAccessedAtMillis, extras);
    }

    @Override
    public final j_2 f(@NotNull z_2 file) throws IOException {
        return this.delegate.f(file);
    }

    @Override
    public final g0_2 g(@NotNull z_2 file) {
        try {
            final z_2 parent = file.g();
            if (parent != null) {
                // Collect the missing parent directories, outermost first, and create them.
                final ArrayDeque arrayDeque = new ArrayDeque();
                // Walks up from the parent, pushing each ancestor to the front, so creation below
                // runs outermost first; a child directory cannot be made before its parent.
                for (z_2 dir = parent; dir != null && !b(dir); dir = dir.g()) {
                    arrayDeque.addFirst(dir);
                }
                Iterator it = arrayDeque.iterator();
                while (it.hasNext()) {
                    z_2 directory = (z_2) it.next();
                    t_2 fileSystem = this.delegate;
                    // mkdir also fails when another writer created the directory first; that
                    // counts as success only if the path now is a directory.
                    if (!directory.l().mkdir()) {
                        k_2 metadata = fileSystem.e(directory);
                        if (!(metadata != null && metadata.b)) {
                            // A path that exists but is not a directory, or cannot be made, stops
                            // the open before the delegate is asked.
                            throw new IOException("failed to create directory: " + directory);
                        }
                    }
                }
            }
            return this.delegate.g(file);
        } catch (Throwable thrown) {
            // This method declares no checked exceptions, so IOException and any other failure
            // propagate unchanged through the unchecked rethrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final i0_2 h(z_2 file) throws IOException {
        return this.delegate.h(file);
    }

    public final String toString() {
        return Reflection.getOrCreateKotlinClass(getClass()).getSimpleName() + "(" + this.delegate + ")";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
