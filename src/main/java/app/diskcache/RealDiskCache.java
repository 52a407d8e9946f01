/*
 * Adapts LruDiskCache to DiskCache. edit and get hash the caller's key with SHA-256 and hex-encode
 * the digest, so the LRU cache only ever sees a 64-character name, then wrap whatever LRU editor
 * or snapshot comes back. RealSnapshot and Editor are thin wrappers that reach the owning LRU
 * cache through the cache field of the object they wrap. The reopen and commit paths lock that
 * cache object, so their two steps run back to back with respect to any other code synchronized on
 * it.
 */
package app.diskcache;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import okio.FileSystem;
import okio.Path;

import app.buffer.b_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RealDiskCache implements DiskCache {

    public final LruDiskCache lruCache;

    public final FileSystem fileSystem;

    public RealDiskCache(long maxSize, @NotNull DefaultIoScheduler dispatcher, @NotNull FileSystem fileSystem, @NotNull Path directory) {
        this.fileSystem = fileSystem;
        this.lruCache = new LruDiskCache(maxSize, dispatcher, fileSystem, directory);
    }

    @Override
    public final Editor edit(String key) throws IOException, NoSuchAlgorithmException {
        // Entries are stored under the hex-encoded SHA-256 of the key.
        byte[] bytes = key.getBytes(Charsets.UTF_8);
        // SHA-256 always yields 32 bytes, which the loop turns into 64 characters, two per byte,
        // high nibble first.
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.update(bytes, 0, bytes.length);
        byte[] digest = messageDigest.digest();
        char[] chars = new char[digest.length * 2];
        int i = 0;
        for (byte b : digest) {
            int next = i + 1;
            char[] digits = b_2.a;
            // Masking with 15 removes sign extension. Byte 0xA5 is -91, -91 >> 4 is -6 and -6 & 15
            // is 10, while 0xA5 & 15 is 5, giving digit-table indexes 10 and 5.
            chars[i] = digits[(b >> 4) & 15];
            i += 2;
            chars[next] = digits[b & 15];
        }
        String concatToString = StringsKt.concatToString(chars);
        LruDiskCache.Editor editor = this.lruCache.edit(concatToString);
        // A null editor from the LRU cache is passed through as null rather than wrapped.
        if (editor != null) {
            return new Editor(editor);
        }
        return null;
    }

    @Override
    public final RealSnapshot get(String key) throws IOException, NoSuchAlgorithmException {
        // Entries are stored under the hex-encoded SHA-256 of the key.
        byte[] bytes = key.getBytes(Charsets.UTF_8);
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.update(bytes, 0, bytes.length);
        byte[] digest = messageDigest.digest();
        char[] chars = new char[digest.length * 2];
        int i = 0;
        for (byte b : digest) {
            int next = i + 1;
            char[] digits = b_2.a;
            chars[i] = digits[(b >> 4) & 15];
            i += 2;
            chars[next] = digits[b & 15];
        }
        LruDiskCache.Entry2 snapshot = this.lruCache.get(StringsKt.concatToString(chars));
        if (snapshot != null) {
            return new RealSnapshot(snapshot);
        }
        return null;
    }

    @Override
    public final FileSystem getFileSystem() {
        return this.fileSystem;
    }


    public static final class RealSnapshot implements DiskCache.Snapshot {

        public final LruDiskCache.Entry2 delegate;

        public RealSnapshot(@NotNull LruDiskCache.Entry2 entry2) {
            this.delegate = entry2;
        }

        @Override
        public final void close() throws IOException {
            this.delegate.close();
        }

        @Override
        public final Path getData() {
            LruDiskCache.Entry2 entry2 = this.delegate;
            // Paths are refused once the underlying LRU snapshot has been closed.
            if (entry2.closed) {
                throw new IllegalStateException("snapshot is closed");
            }
            // cleanFiles index 1 is served as data, and index 0 as metadata.
            return entry2.entry.cleanFiles.get(1);
        }

        @Override
        public final Path getMetadata() {
            LruDiskCache.Entry2 entry2 = this.delegate;
            if (entry2.closed) {
                throw new IllegalStateException("snapshot is closed");
            }
            return entry2.entry.cleanFiles.get(0);
        }

        @Override
        public final Editor openEditor() throws IOException {
            LruDiskCache.Editor editor;
            LruDiskCache.Entry2 entry2 = this.delegate;
            LruDiskCache lruDiskCache = entry2.cache;
            synchronized (lruDiskCache) {
                // Holding the cache's monitor across close and edit keeps other synchronized cache
                // calls from running between releasing this snapshot and opening an editor for its
                // key.
                entry2.close();
                editor = lruDiskCache.edit(entry2.entry.key);
            }
            if (editor != null) {
                return new Editor(editor);
            }
            return null;
        }
    }

    public static final class Editor {

        public final LruDiskCache.Editor delegate;

        public Editor(@NotNull LruDiskCache.Editor editor) {
            this.delegate = editor;
        }

        @Nullable
        public final RealSnapshot commitAndGet() throws IOException {
            LruDiskCache.Entry2 snapshot;
            LruDiskCache.Editor editor = this.delegate;
            LruDiskCache lruDiskCache = editor.cache;
            synchronized (lruDiskCache) {
                // Committing and reading back under the same monitor means the snapshot is fetched
                // before any other synchronized cache call can run.
                editor.complete(true);
                snapshot = lruDiskCache.get(editor.entry.key);
            }
            if (snapshot != null) {
                return new RealSnapshot(snapshot);
            }
            return null;
        }

        @NotNull
        public final Path newFile() throws IOException {
            // Returns the editor's index-0 file, the same index that snapshots report as metadata.
            return this.delegate.file(0);
        }
    }
}
