package unnamed;

import syviza.definition.PortSetting;

/**
 * A port setting with its link speed, edited as one cell value; equal when both parts are.
 */
final class ArgumentPair {
    private final PortSetting setting;
    private final LinkSpeed speed;

    private ArgumentPair(PortSetting setting, LinkSpeed speed) {
        this.setting = setting;
        this.speed = speed;
    }

    static ArgumentPair create(PortSetting setting, LinkSpeed speed) {
        return new ArgumentPair(setting, speed);
    }

    final PortSetting getSetting() {
        return setting;
    }

    final LinkSpeed getSpeed() {
        return speed;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof ArgumentPair)) {
            return false;
        }
        ArgumentPair pair = (ArgumentPair) other;
        return ContextValidator.equalsNullSafe(setting, pair.setting)
                && ContextValidator.equalsNullSafe(speed, pair.speed);
    }

    public final int hashCode() {
        return (setting == null ? 0 : setting.hashCode()) * 31 + (speed == null ? 0 : speed.hashCode());
    }

    public final String toString() {
        return speed + " " + setting;
    }
}
