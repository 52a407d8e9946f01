/*
 * Stand-in for the Zendesk Chat SDK's ChatProvider (not served here): the current chat's department, its messages
 * and its state.
 */
package zendesk.chat;

public interface ChatProvider {

    void setDepartment(String departmentName, Object callback);

    void sendMessage(String message);

    /** Reports each change of the chat's state to the observer until the scope is cancelled. */
    void observeChatState(ObservationScope scope, Object observer);
}
