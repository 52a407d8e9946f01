/*
 * Serializes work on a named lock file. Threads in one process share one ReentrantLock per
 * absolute path, and a caller that passes processLock also takes an exclusive lock on the file
 * through a FileChannel, so other processes wait as well. Each lock call must be matched by a
 * later unlock on the same instance. unlock closes any channel it holds before it releases the
 * thread lock.
 */
package app.sqlite.filelock;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.camera.core.impl.h_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class InterProcessFileLock {

    /**
     * Maps an absolute file path to the lock shared by every instance built for that path. Access
     * is synchronized on the map itself.
     */
    public static final HashMap sharedLocks = new HashMap();

    public FileChannel fileChannel;
    public final File lockFile;
    public final boolean multiProcess;
    @SuppressLint("SyntheticAccessor")
    public final Lock threadLock;

    public InterProcessFileLock(String name, File directory, boolean multiProcess) {
        this.multiProcess = multiProcess;
        this.lockFile = new File(directory, h_2.a(name, ""));
        String absolutePath = this.lockFile.getAbsolutePath();
        HashMap map = sharedLocks;
        Lock lock;
        synchronized (map) {
            lock = (Lock) map.get(absolutePath);
            if (lock == null) {
                lock = new ReentrantLock();
                map.put(absolutePath, lock);
            }
        }
        this.threadLock = lock;
    }

    public final void lock(boolean processLock) {
        // The thread lock is taken first and stays held even if the file lock below fails, so
        // unlock must still follow.
        this.threadLock.lock();
        if (processLock) {
            File file = this.lockFile;
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(file).getChannel();
                // Blocks until no other process holds the file. Closing the channel in unlock
                // releases it.
                channel.lock();
                this.fileChannel = channel;
            } catch (IOException e) {
                this.fileChannel = null;
                Log.w("SupportSQLiteLock", "Unable to grab file lock.", e);
            }
        }
    }

    public final void unlock() {
        try {
            FileChannel fileChannel = this.fileChannel;
            if (fileChannel != null) {
                fileChannel.close();
            }
        } catch (IOException ignored) {
        }
        this.threadLock.unlock();
    }
}
