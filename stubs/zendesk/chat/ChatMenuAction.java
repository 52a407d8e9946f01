/* Stand-in for the Zendesk Chat SDK's chat menu entries (see Chat.java). */
package zendesk.chat;

public enum ChatMenuAction {
    END_CHAT
}
