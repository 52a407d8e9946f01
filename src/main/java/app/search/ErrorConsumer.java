package app.search;

import com.ecwid.android.utils.NonFatalExceptionsManager;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Records a failed fallback transformation as a non-fatal error; the image view keeps the error
 * drawable already set.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Throwable error) {
        NonFatalExceptionsManager.INSTANCE.recordNonFatal(error);
    }
}
