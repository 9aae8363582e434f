package unnamed;

import portal.publishers.TableView;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import wmt.common.framework.DataSource;

/**
 * The modem profiles a radio offers: the port modes the terminal lists (PORT_MODES) for the
 * radio's context. Ready once the list is read; a code that no mode has gets a mode of its own, as
 * the slots' mode sets do.
 */
public final class ModemProfileCapabilityModel extends ServiceBase implements ItemProvider {
    private final TableView modes;

    public ModemProfileCapabilityModel(DataSource context, Scope scope) {
        super(context);
        modes = scope.queryList(new ObjectDef[] { MibDefinitions.portModes });
        addItems(modes);
    }

    public final PortMode[] getItems() {
        PortMode[] items = new PortMode[modes.rowCount()];
        for (int i = 0; i < items.length; i++) {
            int code = ((IntHolder) modes.getValue(i, MibDefinitions.portModes)).intValue();
            try {
                items[i] = (PortMode) PortMode.registry.lookup(code);
            } catch (EnumLookupException e) {
                items[i] = (PortMode) PortMode.registry.create(code);
            }
        }
        return items;
    }
}
