/*
 * Built from a holder, it returns the holder's markAsSampleListener uncalled; built from a
 * zero-argument action, it runs the action and returns Unit.
 */
package app.products.sync

class ProxyAction private constructor(val target: Any, val type:Int) :
    () -> Any? {

    override fun invoke(): Any? {
        return when(type){
            0 -> {
                (target as ProductViewHolder).markAsSampleListener
            }
            else -> {
                (target as Function0<*>).invoke()
                Unit
            }
        }
    }

    constructor(action: Function0<Unit>): this(action, 1){
    }

    constructor(holder: ProductViewHolder): this(holder, 0){
    }
}
