/*
 * Stand-in for the Zendesk Chat SDK's Providers (not served here): the chat services, as Chat.providers() gives
 * them once the SDK is set up.
 */
package zendesk.chat;

public interface Providers {

    AccountProvider accountProvider();

    ChatProvider chatProvider();

    PushNotificationsProvider pushNotificationsProvider();
}
