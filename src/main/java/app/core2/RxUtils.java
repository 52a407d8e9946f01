/*
 * Runs a producer on RxJava's computation scheduler and delivers its result to a success callback
 * on the main thread, returning the Disposable so the caller can cancel. The mask can swap the
 * success callback for NoOpFunction and discard the error handler, which picks which subscribe
 * overload is used.
 */
package app.core2;

import com.ecwid.android.pushmessaging.receiver.PushReceiver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RxUtils
{
  public static Disposable subscribeAsync(Function1 onSuccess, PushReceiver.NotificationErrorHandler errorHandler, Function0 producer, int mask)
  {
    Function1 onError = errorHandler;
    // Bit 0 selects the default success callback, bit 1 drops the error handler
    if ((mask & 0x1) != 0) {
      onSuccess = NoOpFunction.INSTANCE;
    }
    if ((mask & 0x2) != 0)
    {
      errorHandler = null;
      onError = null;
    }
    Disposable disposable;
    // Without an error handler the one-argument subscribe is used, so an exception from the
    // producer reaches RxJava's global error handler instead of the caller.
    if (errorHandler == null)
    {
      Function1 successCallback = onSuccess;
      disposable = Single.fromCallable(new ValueCallable(producer)).subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> successCallback.invoke(result));
    }
    else
    {
      // onSuccess is reassigned above and so is not effectively final; these local copies are what
      // the lambdas can capture.
      Function1 successCallback = onSuccess;
      Function1 errorCallback = onError;
      disposable = Single.fromCallable(new ValueCallable(producer)).subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(result -> successCallback.invoke(result), error -> errorCallback.invoke(error));
    }
    return disposable;
  }
}
