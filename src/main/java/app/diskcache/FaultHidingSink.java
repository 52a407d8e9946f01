package app.diskcache;

import app.orders.filter.FilterSelectionLambda;

import java.io.EOFException;
import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import org.jetbrains.annotations.NotNull;

/**
 * Reports sink failures to a callback instead of throwing, so a writer can finish without handling
 * them.
 */
public final class FaultHidingSink extends ForwardingSink {

    public final FilterSelectionLambda onException;

    public boolean hasErrors;

    public FaultHidingSink(@NotNull Sink delegate, @NotNull FilterSelectionLambda onException) {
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
    public final void write(@NotNull Buffer source, long byteCount) throws EOFException {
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
