/*
 * A category of a unit's events: one of the three channels, or one of the two groups and the
 * entries within them. Event tables keep one OID key per category.
 */
package wmt.common.framework;

public final class EventCategory
{
    public static final EventCategory FIRST_CHANNEL = new EventCategory("Channel 1");
    public static final EventCategory SECOND_CHANNEL = new EventCategory("Channel 2");
    public static final EventCategory THIRD_CHANNEL = new EventCategory("Channel 3");
    public static final EventCategory FIRST_GROUP = new EventCategory("Group 1");
    public static final EventCategory FIRST_GROUP_FIRST = new EventCategory("Group 1, entry 1");
    public static final EventCategory FIRST_GROUP_SECOND = new EventCategory("Group 1, entry 2");
    public static final EventCategory SECOND_GROUP = new EventCategory("Group 2");
    public static final EventCategory SECOND_GROUP_FIRST = new EventCategory("Group 2, entry 1");
    public static final EventCategory SECOND_GROUP_SECOND = new EventCategory("Group 2, entry 2");
    public static final EventCategory SECOND_GROUP_THIRD = new EventCategory("Group 2, entry 3");

    private final String name;

    private EventCategory(String name) {
        this.name = name;
    }

    public final String toString() {
        return name;
    }
}
