/*
 * Supplies the size unit for Ethernet capacity. Each evaluation reads the current Mode and slot
 * definition from its two sources. It returns the slot's own converter when the slot's Ethernet
 * size is already in the mode's unit, and the mode's unit otherwise.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ConverterProvider implements Evaluator2 {
    private ValueSource2 modeSource;
    private ValueSource2 slotSource;

    ConverterProvider(final SettingsPanel4 settingsPanel4, final ValueSource2 modeSource, final ValueSource2 slotSource) {
        this.modeSource = modeSource;
        this.slotSource = slotSource;
    }

    public final Object evaluate(final ValueSource2[] sources) {
        final wmt.common.framework.SizeUnit unit = ((Mode)this.modeSource.getValue()).getUnit();
        final ConnectionSize size = ((SlotDefinition)this.slotSource.getValue()).getSize(PortType.ethernet);
        wmt.common.framework.SizeUnit converter;
        // The slot's own converter is used only when it already matches the mode's unit
        if (size.getUnit() == unit) {
            converter = size.getConverter();
        }
        else {
            converter = unit;
        }
        return converter;
    }
}
