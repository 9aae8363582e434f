package unnamed;

/**
 * Accepts the values of a port list that give a port's speed: a speed and duplex setting, a
 * link speed or a speed and duplex choice.
 */
final class SpeedPredicate implements ObjectFilter {

    public final boolean applies(Object candidate) {
        return candidate instanceof SpeedSetting || candidate instanceof LinkSpeed
            || candidate instanceof SpeedDuplex;
    }
}
