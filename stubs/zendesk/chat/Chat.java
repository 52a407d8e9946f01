/*
 * Stand-in for the Zendesk Chat SDK's entry point (zendesk.chat.Chat, Zendesk's chat SDK, which no registry here
 * serves). The chat is kept locally: providers() gives one chat that takes the department and the messages sent,
 * and tells its observers the chat's state; no agent answers, the account lookup never completes, and no push is a
 * chat push.
 */
package zendesk.chat;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class Chat {

    public static final Chat INSTANCE = new Chat();

    private final LocalChat chat = new LocalChat();

    private Chat() {
    }

    /** The chat services. */
    public Providers providers() {
        return chat;
    }

    /** The local chat: its department and the messages sent in it, in order. */
    public static final class LocalChat implements Providers, AccountProvider, ChatProvider, PushNotificationsProvider {
        public String department;
        public final List<String> messages = new ArrayList<>();
        private final List<Object> observers = new ArrayList<>();
        private final List<ObservationScope> scopes = new ArrayList<>();

        @Override public AccountProvider accountProvider() { return this; }
        @Override public ChatProvider chatProvider() { return this; }
        @Override public PushNotificationsProvider pushNotificationsProvider() { return this; }

        @Override
        public void getAccount(Object callback) {
        }

        @Override
        public void setDepartment(String departmentName, Object callback) {
            department = departmentName;
        }

        @Override
        public void sendMessage(String message) {
            messages.add(message);
            notifyObservers();
        }

        @Override
        public void observeChatState(ObservationScope scope, Object observer) {
            observers.add(observer);
            scopes.add(scope);
            notifyObservers();
        }

        @Override
        public PushData processPushNotification(java.util.Map<String, String> data) {
            return null;
        }

        /** The chat's state: chatting once a message is sent, else not started. */
        public String state() {
            return messages.isEmpty() ? "NOT_STARTED" : "CHATTING";
        }

        @SuppressWarnings("unchecked")
        private void notifyObservers() {
            for (int i = 0; i < observers.size(); i++) {
                if (!scopes.get(i).isCancelled() && observers.get(i) instanceof Function1) {
                    ((Function1<Object, Object>) observers.get(i)).invoke(state());
                }
            }
        }
    }
}
