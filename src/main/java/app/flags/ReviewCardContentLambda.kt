package app.flags

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts the publish-all dialog with the captured arguments on recomposition.
class ReviewCardContentLambda(
    val content: PublishAllDialogContent,
    val scope: PublishAllDialogScope,
    val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is set on the captured flags before they are passed on.
        showPublishAllDialog(content, scope, composer, updateChangedFlags(flags or 0x1))
    }
}
