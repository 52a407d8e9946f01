/*
 * Fills a blank or whitespace-only message field with placeholder text in the secondary color.
 * resetEmptyMessageInput looks for this exact text to clear it again.
 */
package app.dorveno

import com.ecwid.android.support.impl.ui.PreChatFragment
import app.di10.AppResources
import res.StringResources

private fun PreChatFragment.showEmptyMessageHint() {
    if (messageInput!!.getText().isBlank()) {
        messageInput!!.setTextColor(labelSecondaryColor)
        messageInput!!.setText(
            AppResources.context.getString(StringResources.dorveno_message_input_empty_text)
        )
    }
}
