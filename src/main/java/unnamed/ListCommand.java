package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import wmt.common.framework.ModelBase;
import wmt.common.framework.DataSource;

/**
 * Exports the entries of the terminal's correlated alarm log as a text file, one entry a line.
 */
public final class ListCommand
extends ModelBase
implements DataExporter {
    private ListSource entries;

    public ListCommand(DataSource owner, ListSource entries) {
        super(owner);
        this.entries = entries;
        this.addServiceDependencies(entries);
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
    /** The log is written as it is, none or many entries; there is no failure to report. */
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
            for (Iterator i = this.entries.getEntries().iterator(); i.hasNext();) {
                text.append(i.next()).append("\r\n");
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
        return "correlated-alarms.txt";
    }

    public final boolean isEnabled() {
        return false;
    }
}
