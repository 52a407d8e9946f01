/*
 * Adapts a function that returns ApplicationStatus into a Callable, so Single.fromCallable can run
 * it.
 */
package app.status2

import app.subscription.ApplicationStatus
import java.util.concurrent.Callable

class FunctionCallable(private val function: () -> ApplicationStatus) : Callable<ApplicationStatus> {
    override fun call(): ApplicationStatus {
        return function()
    }

}
