package logging

import android.util.Log

/**
 * The app's logger as most of its classes hold it: a Logger, and through get() the shared logger of the background
 * work, whose level says which messages it writes.
 */
open class Logger2(name: String) : Logger(name) {

    /** Writes the messages of [level] (android.util.Log's numbers) and above. */
    open class LevelLogger(name: String, val level: Int) : Logger2(name) {
        override fun isEnabled(priority: Int): Boolean = priority >= level
    }

    companion object {
        /** Android's log tags are at most 23 characters long. */
        private const val MAX_TAG_LENGTH = 23

        private val shared: Logger2 = LevelLogger("App", Log.INFO)

        @JvmStatic
        fun get(): Logger2 = shared

        /** The log tag for a class or area of the given name. */
        @JvmStatic
        fun tag(name: String): String = if (name.length <= MAX_TAG_LENGTH) name else name.substring(0, MAX_TAG_LENGTH)

        @JvmStatic
        fun createTag(name: String): String = tag(name)
    }
}
