package wc0

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.github.terrakok.cicerone.androidx.ActivityScreen

/**
 * Cicerone's [ActivityScreen] under the short name the code uses: b and c hand on to createIntent
 * and screenKey; the activity starts with no options.
 */
interface a_2 : ActivityScreen {
    fun b(context: Context): Intent

    fun c(): String = javaClass.name

    override fun createIntent(context: Context): Intent = b(context)

    override val screenKey: String
        get() = c()

    override val startActivityOptions: Bundle?
        get() = null
}
