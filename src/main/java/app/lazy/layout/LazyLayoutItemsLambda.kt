/*
 * Delays building an item provider from the LayoutState until this is invoked.
 */
package app.lazy.layout

class LazyLayoutItemsLambda(val `$this_null`: LayoutState) : Function0<Any?> {
    override fun invoke(): Any? {
        return this.`$this_null`.createItemProvider()
    }
}
