package galriria

/** Holds the callback of an order editor section; [SectionCallbackInvoker] calls the one set at that moment. */
open class SectionCallbackHolder {
    var listener: (() -> Unit)? = null
}
