/*
 * Runs a supplier on RxJava's computation scheduler and passes its result to the callback on the
 * Android main thread; the subscription it creates is not returned.
 */
package app.core2;

import callbacks.ValueCallback;
import callbacks.ValueSupplier;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class AsyncFetcher {
    public static void fetchAsync(ValueSupplier fetcher, ValueCallback callback) {
        Single.fromCallable(() -> fetcher.get())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.accept(result));
    }
}
