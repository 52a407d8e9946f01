/*
 * Each invoke returns the LayoutState's createItemProvider result, computed at call time.
 */
package app.lazy.layout

class LazyLayoutItemsLambdaAlt(val `$this_null`: LayoutState) : Function0<Any?> {
    override fun invoke(): Any? {
        return this.`$this_null`.createItemProvider()
    }
}
