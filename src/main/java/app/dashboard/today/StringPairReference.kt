/*
 * Callback that hands a blog post id and type straight to openBlogPost on the presenter.
 */
package app.dashboard.today

class StringPairReference(
    private val presenter: TodayPresenter
) : (String, String) -> Unit {
    override fun invoke(blogPostId: String, blogPostType: String) {
        presenter.openBlogPost(blogPostId, blogPostType)
    }
}
