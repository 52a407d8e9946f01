/* Stand-in for the Zendesk Chat SDK's chat engine (see Chat.java): it connects to nothing. */
package zendesk.chat;

import zendesk.classic.messaging.MessagingActivity;

public final class ChatEngine implements MessagingActivity.Engine {

    private ChatEngine() {
    }

    public static ChatEngine engine() {
        return new ChatEngine();
    }
}
