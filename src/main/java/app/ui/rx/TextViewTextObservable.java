/*
 * Adapts a TextInputEditText into an RxJava observable of its text. emitTo wraps the observer in a
 * TextWatcher that is also a main-thread disposable, registers it on the view, and forwards each
 * text change until disposal removes the watcher.
 */
package app.ui.rx;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observer;

import text.TextObservable;

public final class TextViewTextObservable extends TextObservable<CharSequence> {

    public final TextInputEditText view;

    public TextViewTextObservable(TextInputEditText view) {
        this.view = view;
    }

    @Override
    public final CharSequence getText() {
        return view.getText();
    }

    @Override
    public final void emitTo(Observer<? super CharSequence> observer) {
        // onSubscribe runs before the watcher is added, so the observer holds the disposable
        // before any onNext can reach it.
        TextWatcherDisposable listener = new TextWatcherDisposable(view, observer);
        observer.onSubscribe(listener);
        view.addTextChangedListener(listener);
    }

    public static final class TextWatcherDisposable extends MainThreadDisposable implements TextWatcher {
        public final TextInputEditText view;
        public final Observer<? super CharSequence> observer;

        public TextWatcherDisposable(TextInputEditText view, Observer<? super CharSequence> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public final void onDispose() {
            // MainThreadDisposable runs onDispose on the main thread, where the view's listener
            // list has to be changed.
            view.removeTextChangedListener(this);
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Emits the whole current text s, not only the changed range.
         */
        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // Drops changes that arrive after dispose but before the removal on the main thread
            // has run.
            if (!isDisposed()) {
                observer.onNext(s);
            }
        }

        @Override
        public final void afterTextChanged(Editable s) {
        }
    }
}
