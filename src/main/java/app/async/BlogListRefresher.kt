package app.async

import com.ecwid.android.ui.blogposts.BlogArticlesListFragment

class BlogListRefresher(private val receiver: BlogArticlesListFragment) : () -> Unit {
    /**
     * Invoking this only calls trackScreen on the held fragment.
     */
    override fun invoke() {
        receiver.trackScreen()
    }
}
