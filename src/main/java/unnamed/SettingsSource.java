package unnamed;

import portal.publishers.ValueSource2;

/**
 * What a slot's view shows and how it is placed: its slot, the published values of its second and
 * third lines, and which of its first two parts are enabled.
 */
public interface SettingsSource {

    Slot getFilter();

    /** The slot the view shows, as getFilter. */
    default Slot getSlot() {
        return getFilter();
    }

    ValueSource2 getSecondValue();

    ValueSource2 getThirdValue();

    boolean isFirstEnabled();

    boolean isSecondEnabled();

    /** The name the view is shown under. */
    String getLabel();
}
