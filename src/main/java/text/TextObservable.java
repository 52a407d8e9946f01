package text;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public abstract class TextObservable<T> extends Observable<T> {

    /**
     * Subclasses attach the observer here, before the initial text is sent.
     */
    public abstract void emitTo(Observer<? super T> observer);

    public abstract CharSequence getText();

    // Registers the observer first, then emits the current text right away.
    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.emitTo(observer);
        // Unchecked cast; if T is not the text type, the failure surfaces in the subscriber.
        observer.onNext((T) this.getText());
    }
}
