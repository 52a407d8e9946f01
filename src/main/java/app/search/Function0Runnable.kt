/*
 * Adapts a no-argument Kotlin function returning Unit to java.lang.Runnable for APIs that take a
 * Runnable.
 */
package app.search

class Function0Runnable(private val function: Function0<Unit>) : Runnable {
    override fun run() {
        function()
    }
}
