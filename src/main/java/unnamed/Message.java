package unnamed;

import wmt.common.framework.MessageLevel;

/**
 * A message for the user with its level: information, warning or error.
 */
public final class Message {

    private final String text;

    private final MessageLevel level;

    public Message(String text, MessageLevel level) {
        this.text = text;
        this.level = level;
    }

    public final String getText() {
        return text;
    }

    public final MessageLevel getLevel() {
        return level;
    }

    public final String toString() {
        return text;
    }
}
