package app.diskcache;

import app.orders.filter.FilterSelectionLambda;

import java.io.EOFException;
import java.io.IOException;

import mm0.e_2;
import mm0.g0_2;
import mm0.m_2;

import org.jetbrains.annotations.NotNull;

/**
 * Reports sink failures to a callback instead of throwing, so a writer can finish without handling
 * them.
 */
public final class FaultHidingSink extends m_2 {

    public final FilterSelectionLambda onException;

    public boolean hasErrors;

    public FaultHidingSink(@NotNull g0_2 delegate, @NotNull FilterSelectionLambda onException) {
        super(delegate);
        this.onException = onException;
    }

    @Override
    public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            // Each failure sets the sticky flag and calls the callback, which can therefore run
            // several times.
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }


    @Override
    public final void write(e_2 source, long byteCount) throws EOFException {
        if (this.hasErrors) {
            // After any failure the bytes are still consumed from source, so the caller's buffer
            // drains as if written.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

}
