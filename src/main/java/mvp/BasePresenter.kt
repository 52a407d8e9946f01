package mvp

/**
 * A presenter that holds its screen's view while the screen shows: the screen attaches itself, the presenter talks to
 * [mvpView] (null once detached), and the screen detaches it when its view goes.
 */
abstract class BasePresenter<V> {

    var mvpView: V? = null
        private set

    open fun attachView(view: V) {
        mvpView = view
    }

    fun attach(view: V) = attachView(view)

    /** Lets go of the view; subclasses that override it call super last. */
    open fun detach() {
        mvpView = null
    }

    fun detachView() = detach()
}
