package unnamed;

import java.util.List;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.InterfaceType;

final class UnitProvider implements Evaluator2 {
    private ValueSource2 listSource;

    UnitProvider(final SettingsPanel4 settingsPanel4, final ValueSource2 listSource) {
        this.listSource = listSource;
    }

    public final Object evaluate(final ValueSource2[] sources) {
        // Fails if the list source is empty or holds something other than SlotDefinition items.
        // The unit is taken from the ethernet size of the first slot in the list
        return new CircuitKey(InterfaceType.ethernetAndTdm, PortPublisher.defaultPublisher, ChannelType2.UNMAPPED, PortKind.ethernetAndTdm, ((SlotDefinition)((List)this.listSource.getValue()).get(0)).getSize(PortType.ethernet).getUnit());
    }
}
