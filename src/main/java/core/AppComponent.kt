package core

import android.content.Context
import app.di10.RepositoryGroup

/**
 * The app's context for code that is not handed one.
 */
class AppComponent private constructor() {

    fun context(): Context = RepositoryGroup.REPOSITORY.getApplication()

    companion object {
        @JvmField
        val instance = AppComponent()
    }
}
