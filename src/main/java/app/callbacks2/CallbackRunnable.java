/*
 * Wraps the call finish(null) on a given ProductSelectPresenter as a Runnable, made each time run
 * is invoked.
 */
package app.callbacks2;

public final class CallbackRunnable implements Runnable {
    public final ProductSelectPresenter target;

    public CallbackRunnable(ProductSelectPresenter productSelectPresenter) {
        this.target = productSelectPresenter;
    }

    @Override
    public final void run() {
        this.target.finish(null);
    }
}
