/*
 * RxJava error consumer that logs each throwable's message at debug level under
 * "RxJavaPluginsError". A null message is logged as the text "null".
 */
package app.di10;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

public final class RxErrorLogger implements Consumer {
   @Override
   public final void accept(Object error) {
      Throwable throwable = (Throwable)error;
      Log.d("RxJavaPluginsError", String.valueOf(throwable.getMessage()));
   }
}
