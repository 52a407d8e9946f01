/*
 * Stand-in for the Zendesk Chat SDK's AccountProvider (not served here): looks up the chat account, whose
 * departments tell whether agents are online.
 */
package zendesk.chat;

public interface AccountProvider {

    /** Hands the account to the callback when the lookup completes. */
    void getAccount(Object callback);
}
