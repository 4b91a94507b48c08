package app.betting.ui;

/**
 * One row of the chat list: unread is the text "true" or "false" as the server sends it.
 */
public final class Conversation {
    public final String id;
    public final String name;
    public final String subtitle;
    public final String lastMessage;
    public final String unread;

    public Conversation(String id, String name, String subtitle, String lastMessage, String unread) {
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.lastMessage = lastMessage;
        this.unread = unread;
    }
}
