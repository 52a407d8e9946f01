package app.presenter;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;

/**
 * A presenter that holds its screen's view while the screen shows. Attaching sets {@link #view} and opens
 * {@link #viewScope}, the coroutine scope of the view's work on the main thread; detaching cancels that scope and
 * clears both. detach() goes through detachView() and that through onDestroy(), so a subclass that overrides any of
 * them (calling super) is reached whichever its screen calls.
 */
public abstract class BasePresenter<V> {
    public V view;
    public ContextScope viewScope;

    public void attach(V view) {
        this.view = view;
        this.viewScope = new ContextScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    }

    public final void attachView(V view) {
        attach(view);
    }

    public void detach() {
        detachView();
    }

    public void detachView() {
        onDestroy();
    }

    public void onDestroy() {
        ContextScope scope = this.viewScope;
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, (CancellationException) null);
        }
        this.viewScope = null;
        this.view = null;
    }
}
