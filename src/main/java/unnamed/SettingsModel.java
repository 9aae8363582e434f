package unnamed;

import wmt.common.framework.IconLabel;
import wmt.common.framework.StateSnapshot;

/**
 * The model of a protection's settings as its views read them: its name and description, the
 * two ends of its path with their captions and texts, whether it is active and available, and a
 * snapshot of its state.
 */
public interface SettingsModel extends LinkMonitor
{
    String getName();

    String getDescription();

    boolean isActive();

    /** Whether the model's values have been read, so that the services that need it can start. */
    boolean isAvailable();

    StateSnapshot snapshot();

    /** The name shown for the left end. */
    String getLeftSource();

    String getLeftCaption();

    /** The name shown for the right end. */
    String getRightSource();

    String getRightCaption();

    /** The unit at the start of the path, with the icon it is drawn with. */
    IconLabel getSourceEnd();

    /** The unit at the end of the path, with the icon it is drawn with. */
    IconLabel getDestinationEnd();

    String getFirstText();

    String getSecondText();
}
