/*
 * Gives a lambda that reads the task_affinity string from app resources on every call, not once.
 */
package app.startup2

import app.core2.StringResIds
import app.di10.AppResources

class TaskAffinityProvider {

    companion object {

        @JvmStatic
        fun getInstance(): () -> String {
            return {
                AppResources.context.getString(StringResIds.task_affinity)
            }
        }
    }
}
