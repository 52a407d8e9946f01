package app.io.file;

import bd.l;

import hc.v_2;

import java.io.File;

/**
 * Resource that holds a {@link File}; its size is always reported as 1.
 */
public final class FileDataFetcher implements v_2 {
    public final File file;

    public FileDataFetcher(File file) {
        l.c(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public void b() {
        // Do nothing.
    }

    @Override
    public Class<File> c() {
        // Returns the runtime class, so a File subclass reports its own type.
        return (Class<File>) file.getClass();
    }

    @Override
    public Object get() {
        return file;
    }

    @Override
    public int getSize() {
        // Fixed at 1 whatever the file's length on disk.
        return 1;
    }
}
