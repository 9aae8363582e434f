package unnamed;

/**
 * Alarm levels of a radio setting: low (off), medium and high, each with its raw level.
 */
public final class AlarmLevel {
    public static final AlarmLevel low = new AlarmLevel("low", 0);
    public static final AlarmLevel medium = new AlarmLevel("medium", 1);
    public static final AlarmLevel high = new AlarmLevel("high", 2);

    private final String name;
    private final int level;

    private AlarmLevel(String name, int level) {
        this.name = name;
        this.level = level;
    }

    public final int getLevel() {
        return level;
    }

    public final String toString() {
        return name;
    }
}
