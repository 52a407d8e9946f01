package app.async

import com.ecwid.android.ui.blogposts.BlogArticlesListFragment

class BlogListRefresher(private val receiver: BlogArticlesListFragment) : () -> Unit {
    /**
     * Invoking this only has the held fragment track its screen (its setupLayout).
     */
    override fun invoke() {
        receiver.setupLayout()
    }
}
