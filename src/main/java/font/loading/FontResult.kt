package font.loading

import androidx.compose.runtime.State

/** What resolving a span's font gives: the typeface as a State. [Success] holds one that is loaded already. */
sealed interface FontResult : State<Any> {

    class Success(override val value: Any) : FontResult
}
