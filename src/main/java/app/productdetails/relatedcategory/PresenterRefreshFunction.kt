/*
 * A function reference bound to a RelatedCategoryPresenter that ends editing. It closes the
 * editor, clears the updating flag, then submits only if the values changed.
 */
package app.productdetails.relatedcategory

import kotlin.jvm.internal.FunctionReferenceImpl

class PresenterRefreshFunction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        val presenter = receiver as RelatedCategoryPresenter
        presenter.fragment?.finishEditing()
        presenter.updating = false
        presenter.submitIfChanged()
    }
}
