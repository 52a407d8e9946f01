package browser

import androidx.browser.customtabs.CustomTabsIntent

/** Builds the Custom Tab that a sign-in page opens in, its toolbar set through the library's builder. */
object TabIntent {

    class Builder {

        val intentBuilder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()

        fun build(): tabs.TabIntent {
            val customTabsIntent = intentBuilder.build()
            return tabs.TabIntent(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
        }
    }
}
