/*
 * Stand-in for the Zendesk Chat SDK's PushData (not served here): a chat push, a new message or the end of the chat,
 * with its time (in seconds), author and text.
 */
package zendesk.chat;

public class PushData {

    public enum Type {
        MESSAGE,
        END
    }

    private final Type type;
    private final long timestamp;
    private final String author;
    private final String message;

    public PushData(Type type, long timestamp, String author, String message) {
        this.type = type;
        this.timestamp = timestamp;
        this.author = author;
        this.message = message;
    }

    public Type getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getAuthor() {
        return author;
    }

    public String getMessage() {
        return message;
    }
}
