/*
 * Exposes the Timestamp nanoseconds getter as a function reference, static for Java through
 * @JvmStatic.
 */
package timestamps

import com.google.firebase.Timestamp

object TimestampNanoseconds {

    @JvmStatic
    val instance = Timestamp::nanoseconds
}
