/*
 * Refresh callback that forwards each getSources() notification to SettingsPanel.refreshDetails
 * for the wrapped panel, plus a helper that turns a slot into a short display label.
 */
package unnamed;

public class CacheInvalidator implements Refreshable3 {
    private SettingsPanel cache;

    CacheInvalidator(SettingsPanel cache) { this.cache = cache; }

    @Override
    public final void getSources() { SettingsPanel.refreshDetails(cache); }

    public CacheInvalidator() {}

    public static String labelOf(Slot slot) {
        // Checks run in the order channel, DPP slot, port, so a slot matching several kinds gets
        // the first label; indices are zero-based, so channel index 0 gives C1, and a slot of no
        // known kind gives ?.
        if(slot.isChannel())
            return "C" + (slot.getChannelIndex() + 1);
        if(slot.isDppSlot())
            return "AP1";
        if(slot.isPort())
            return "P" + (slot.getPortIndex() + 1);
        return "?";
    }
}
