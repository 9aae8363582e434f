/*
 * Holds a topic id found for an event OID and records whether it is usable; only a non-empty id
 * counts as present.
 */
package portal.help;

public class HelpTopicId {
    private boolean present;
    private String topic;

    public HelpTopicId(HtmlHelpSubsystem subsystem, String id) {
        present = false;
        topic = "";
        topic = id;
        // A null id throws NullPointerException here, since equals is called on it.
        if (!id.equals(""))
            present = true;
    }

    public final boolean isPresent() {
        return present;
    }

    public final String getTopic() {
        return topic;
    }

    /**
     * This constructor leaves present false and topic null.
     */
    public HelpTopicId() {
    }
}
