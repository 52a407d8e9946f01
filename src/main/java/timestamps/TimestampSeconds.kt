/*
 * Exposes the Timestamp seconds getter as a function reference, static for Java through
 * @JvmStatic.
 */
package timestamps

import com.google.firebase.Timestamp

object TimestampSeconds {

    @JvmStatic
    val instance = Timestamp::seconds
}
