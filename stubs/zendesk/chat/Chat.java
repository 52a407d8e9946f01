/*
 * Stand-in for the Zendesk Chat SDK's entry point (zendesk.chat.Chat, Zendesk's chat SDK, which no registry here
 * serves). Chat support is not available in this build: the SDK is never set up, so providers() gives null and
 * every chat call of the app, which all go through providers()?., does nothing.
 */
package zendesk.chat;

public final class Chat {

    public static final Chat INSTANCE = new Chat();

    private Chat() {
    }

    /** The chat services, or null while the SDK is not set up (always, here). */
    public Providers providers() {
        return null;
    }
}
