package seo

import app.search.OrdersListView

/**
 * The product SEO screen as its presenter sees it: the title and description fields, their
 * search result preview card, and the editor's progress.
 */
interface ProductSeoView : OrdersListView {
    val productId: Long

    fun getTitleInput(): String
    fun getDescriptionInput(): String
    fun setTitle(title: String)
    fun setDescription(description: String)
    fun setCardTitle(title: String)
    fun setCardUrl(url: String)
    fun setCardDescription(description: String)
    fun resetCard()
    fun finishEditing()
    fun showProgress()
    fun hideProgress()
    fun showNetworkError()
    fun handleBack()
}
