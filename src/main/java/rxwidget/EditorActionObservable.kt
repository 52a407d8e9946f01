/*
 * Turns a TextView's editor actions into an RxJava stream. Each subscription builds one Listener
 * that serves both as the observer's disposable and as the view's editor-action listener, so
 * disposing it detaches the view.
 */
package rxwidget

import android.view.KeyEvent
import android.widget.TextView
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * Emits the action id of each editor action on [view] that [handled] accepts, and reports those
 * actions as handled. Disposing removes the listener.
 */
class EditorActionObservable(
    private val view: TextView,
    private val handled: (Int) -> Boolean,
) : Observable<Int>() {

    override fun subscribeActual(observer: Observer<in Int>) {
        val listener = Listener(view, observer, handled)
        observer.onSubscribe(listener)
        // A TextView keeps one editor-action listener, so a later subscription replaces this one.
        view.setOnEditorActionListener(listener)
    }

    private class Listener(
        private val view: TextView,
        private val observer: Observer<in Int>,
        private val handled: (Int) -> Boolean,
    ) : MainThreadDisposable(), TextView.OnEditorActionListener {

        override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Returning false leaves a disposed or rejected action to the TextView's default
            // handling.
            if (isDisposed || !handled(actionId)) return false
            observer.onNext(actionId)
            return true
        }

        override fun onDispose() {
            view.setOnEditorActionListener(null)
        }
    }
}
