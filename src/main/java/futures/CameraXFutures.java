package futures;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Turns callback-style work into a future, as androidx's CallbackToFutureAdapter: {@link #getFuture} hands the
 * {@link Resolver} a completer ({@link AsyncCallback}) that the work sets once, with a value, an error or a
 * cancellation; the returned {@link AsyncTask} completes with it. The completer's fields are open to the camera
 * and coroutine code that drives it.
 */
public final class CameraXFutures {

    private CameraXFutures() {
    }

    /** Starts the work and gives the completer to it; the returned object labels the future. */
    public interface Resolver<T> {
        Object attachCompleter(AsyncCallback<T> completer) throws Exception;
    }

    public static <T> AsyncTask<T> getFuture(Resolver<T> resolver) {
        AsyncCallback<T> completer = new AsyncCallback<>();
        AsyncTask<T> task = new AsyncTask<>(completer);
        completer.task = task;
        completer.result = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.result = tag;
            }
        } catch (Exception e) {
            task.future.setException(e);
        }
        return task;
    }

    /** Completes one {@link AsyncTask}; after the first completion it lets go of the task. */
    public static final class AsyncCallback<T> {
        /** The label of the work, for the task's description. */
        public Object result;

        public AsyncTask<T> task;

        /** Completes when the task is cancelled from outside. */
        public ResolvableFuture<Void> pending = ResolvableFuture.create();

        /** Whether the work has tried to complete the task. */
        public boolean cancelled;

        public boolean set(T value) {
            cancelled = true;
            AsyncTask<T> current = task;
            boolean done = current != null && current.future.set(value);
            if (done) {
                clear();
            }
            return done;
        }

        public boolean complete(T value) {
            return set(value);
        }

        public boolean setException(Throwable error) {
            cancelled = true;
            AsyncTask<T> current = task;
            boolean done = current != null && current.future.setException(error);
            if (done) {
                clear();
            }
            return done;
        }

        public boolean fail(Throwable error) {
            return setException(error);
        }

        public boolean setCancelled() {
            cancelled = true;
            AsyncTask<T> current = task;
            boolean done = current != null && current.future.cancel(true);
            if (done) {
                clear();
            }
            return done;
        }

        private void clear() {
            result = null;
            task = null;
            pending = null;
        }
    }

    /** The future of the work; cancelling it tells the completer through {@link AsyncCallback#pending}. */
    public static final class AsyncTask<T> implements ListenableFuture<T> {
        public final ResolvableFuture<T> future = ResolvableFuture.create();

        private final AsyncCallback<T> completer;

        AsyncTask(AsyncCallback<T> completer) {
            this.completer = completer;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            boolean cancelled = future.cancel(mayInterruptIfRunning);
            ResolvableFuture<Void> cancellation = completer.pending;
            if (cancelled && cancellation != null) {
                cancellation.set(null);
            }
            return cancelled;
        }

        @Override
        public boolean isCancelled() {
            return future.isCancelled();
        }

        @Override
        public boolean isDone() {
            return future.isDone();
        }

        @Override
        public T get() throws InterruptedException, ExecutionException {
            return future.get();
        }

        @Override
        public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            return future.get(timeout, unit);
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            future.addListener(listener, executor);
        }

        @Override
        public String toString() {
            return "CameraXFutures.AsyncTask[" + completer.result + ", " + future + "]";
        }
    }
}
