package w

import android.os.Bundle
import tabs.TabIntent

/**
 * The Custom Tab builder under the short names that the plans and welcome screens call it by; each member hands on
 * to [TabIntent.Builder].
 */
class f_2 {

    class d_2 {

        private val builder = TabIntent.Builder()

        /** The toolbar's Custom Tabs extras. */
        var d: Bundle?
            get() = builder.toolbarParams
            set(value) {
                builder.toolbarParams = value
            }

        /** The toolbar's colours. */
        val b = ColorScheme(this)

        /** Builds the tab. */
        fun a(): TabIntent = builder.build()

        class ColorScheme(private val owner: d_2) {
            /** Sets the toolbar's colour. */
            fun a(color: Int) {
                val params = owner.d ?: Bundle().also { owner.d = it }
                params.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
            }
        }
    }
}
