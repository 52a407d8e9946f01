/*
 * Adapts a one-argument callback to a two-argument function taking a result and an error, so it
 * fits where a Function2 is expected.
 */
package app.sharing.view;

import com.ecwid.android.ui.product.sharing.view.SharingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Forwards the string result to the callback; the error argument is ignored.
public final class ResultCallbackAdapter implements Function2 {
    public final Function1 callback;

    public ResultCallbackAdapter(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each cast throws ClassCastException unless its argument is a String or Throwable
        // respectively; null passes both.
        String str = (String) obj;
        Throwable error = (Throwable) obj2;
        int i = SharingView.defaultIndex;
        // The callback's return value is cast to Unit, so it must return Unit or null.
        return (Unit) this.callback.invoke(str);
    }
}
