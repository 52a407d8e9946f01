/*
 * Clears the message field when it still holds the placeholder text, and restores the primary text
 * color that showEmptyMessageHint changed.
 */
package app.dorveno

import com.ecwid.android.support.impl.ui.PreChatFragment
import app.di10.AppResources
import res.StringResources

private fun PreChatFragment.resetEmptyMessageInput() {
    if (messageInput!!.getText() == AppResources.context.getString(StringResources.dorveno_message_input_empty_text)) {
        messageInput!!.setText("")
        messageInput!!.setTextColor(labelPrimaryColor)
    }
}
