/*
 * Hands back the SupportChatManager object itself instead of creating an instance.
 */
package app.di10

import support.chat.client.SupportChatManager

object ConstantProviderDefinition : () -> SupportChatManager {
    override fun invoke(): SupportChatManager {
        return SupportChatManager
    }
}
