package mvp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A presenter that holds its screen's view while the screen shows: the screen attaches itself, the presenter talks to
 * [mvpView] (null once detached), and the screen detaches it when its view goes.
 */
abstract class BasePresenter<V> {

    var mvpView: V? = null
        private set

    /** The presenter's coroutines while a view is attached: made on attach, cancelled on detach. */
    var presenterScope: CoroutineScope? = null
        private set

    open fun attachView(view: V) {
        mvpView = view
        presenterScope = MainScope()
    }

    fun attach(view: V) = attachView(view)

    /** Lets go of the view; subclasses that override it call super last. */
    open fun detach() {
        presenterScope?.cancel()
        presenterScope = null
        mvpView = null
    }

    fun detachView() = detach()
}
