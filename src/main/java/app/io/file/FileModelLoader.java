package app.io.file;

import app.imageload.h_2;
import app.imageload.j_2;

import hc.v_2;

import java.io.File;
import java.io.IOException;

/**
 * Decoder that hands a {@link File} model back wrapped in a {@link FileDataFetcher}.
 */
public final class FileModelLoader implements j_2 {
    @Override
    public boolean b(Object model, h_2 options) throws IOException {
        return true;
    }

    @Override
    public v_2 a(Object model, int width, int height, h_2 options) throws IOException {
        return new FileDataFetcher((File) model);
    }

}
