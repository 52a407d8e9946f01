/*
 * Wraps one of two single-argument actions as a function reference, chosen by the constructor and
 * fixed in mode. The receiver-only constructor binds
 * OrderCustomerPreviewPresenter.copyToClipboard. The general constructor opens a FileScreen for a
 * FileItem on the modal router and ignores its receiver.
 */
package app.ordercustomer

import app.api.AnalyticsTracker
import app.files.FileItem
import app.modal2.NavigatorType
import app.screens.FileScreen
import kotlin.jvm.internal.FunctionReferenceImpl

class ClipboardActionFunction : FunctionReferenceImpl, Function1<Any?, Any?> {
    // 0: copyToClipboard on the preview presenter, 1: opens the file screen
    val mode: Int

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        mode = 1
    }

    constructor(receiver: Any?) :
        super(1, receiver, OrderCustomerPreviewPresenter::class.java, "copyToClipboard", "copyToClipboard(Ljava/lang/String;)V", 0) {
        mode = 0
    }

    /**
     * The argument is cast to the mode's expected type, so a wrong type throws ClassCastException;
     * the result is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when(mode) {
            0 -> (receiver as OrderCustomerPreviewPresenter).copyToClipboard(p1 as String)
            else -> AnalyticsTracker.router(NavigatorType.MODAL).navigateTo(FileScreen(p1 as FileItem))
        }
        return Unit
    }
}
