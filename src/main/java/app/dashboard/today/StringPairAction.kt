/*
 * Two-argument callback that passes a blog post's id and type to the presenter's openBlogPost.
 */
package app.dashboard.today

class StringPairAction(
    private val presenter: TodayPresenter
) : (String, String) -> Unit {
    override fun invoke(blogPostId: String, blogPostType: String) {
        presenter.openBlogPost(blogPostId, blogPostType)
    }
}
