/*
 * Read-only view of one alarm: its name, tooltip text, raised state and event record.
 */
package unnamed;

public interface AlarmIndicator
{

    public abstract String getToolTipText();

    public abstract EventRecord getAlarmInstance();

    public abstract String getName();

    public abstract boolean isRaised();
}
