package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.DataSource;
import wmt.common.framework.ModelBase;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Exports the terminal's identity, its name, description, IP address and serial number, as a
 * text file of one "name: value" line each; a value not yet read gives an empty line end.
 */
public final class DeviceInfoExporter
extends ModelBase
implements DataExporter {
    private static final ObjectDef[] FIELDS = {
        MibDefinitions.NAME, MibDefinitions.DESCRIPTION_ATTRIBUTE, MibDefinitions.ipAddress, MibDefinitions.serialNumber
    };

    private final ValueSource2[] values;

    public DeviceInfoExporter(DataSource owner, PublisherSource source) {
        super(owner);
        Scope terminal = new Scope(source, ContextId.terminal);
        this.values = new ValueSource2[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            this.values[i] = terminal.queryFirst(FIELDS[i]);
        }
    }

    @Override
    public final void start() {
        this.notifyModelChangeListeners();
    }

    @Override
    public final void finish() {
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final String getName3() {
        return null;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        try {
            StringBuffer text = new StringBuffer();
            for (int i = 0; i < FIELDS.length; i++) {
                text.append(FIELDS[i].getName()).append(": ");
                if (this.values[i].isEditable()) {
                    text.append(this.values[i].getValue());
                }
                text.append("\r\n");
            }
            // Uses the platform default charset, as the settings export does.
            outputStream.write(text.toString().getBytes());
        }
        catch (Exception exception) {
            DebugLog.logShortTrace(exception);
            throw new IOException(exception);
        }
    }

    @Override
    public final String getPath() {
        return "device-info.txt";
    }

    public final boolean isEnabled() {
        return false;
    }
}
