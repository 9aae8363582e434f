package wmt.common.framework;

/**
 * Told when a status changes, either as a status event or as the status text to show.
 */
public interface StatusListener
{
    void statusChanged(StatusEvent event);

    void setLabel(String text);
}
