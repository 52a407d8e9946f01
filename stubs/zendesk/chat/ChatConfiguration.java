/* Stand-in for the Zendesk Chat SDK's chat settings (see Chat.java): the menu entries and whether the form before a chat shows. */
package zendesk.chat;

import java.util.Arrays;
import java.util.List;
import zendesk.classic.messaging.MessagingActivity;

public final class ChatConfiguration implements MessagingActivity.Configuration {

    public final List<ChatMenuAction> menuActions;
    public final boolean formEnabled;

    private ChatConfiguration(List<ChatMenuAction> menuActions, boolean formEnabled) {
        this.menuActions = menuActions;
        this.formEnabled = formEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ChatMenuAction> menuActions = Arrays.asList(ChatMenuAction.values());
        private boolean formEnabled = true;

        public Builder withChatMenuActions(ChatMenuAction... actions) {
            menuActions = Arrays.asList(actions);
            return this;
        }

        public Builder withPreChatFormEnabled(boolean enabled) {
            formEnabled = enabled;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(menuActions, formEnabled);
        }
    }
}
