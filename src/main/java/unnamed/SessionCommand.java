package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import wmt.common.framework.DataSource;
import wmt.common.framework.ModelBase;

/**
 * Exports the facts of this client session, the time of the export and the Java runtime and
 * operating system the tool runs on, as a text file of one "name: value" line each.
 */
public final class SessionCommand
extends ModelBase
implements DataExporter {
    private static final String[] PROPERTIES = {
        "java.version", "java.vendor", "os.name", "os.version", "os.arch", "user.language"
    };

    public SessionCommand(DataSource owner) {
        super(owner);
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
            text.append("exported: ").append(new Date()).append("\r\n");
            for (int i = 0; i < PROPERTIES.length; i++) {
                text.append(PROPERTIES[i]).append(": ").append(System.getProperty(PROPERTIES[i], "")).append("\r\n");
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
        return "session.txt";
    }

    public final boolean isEnabled() {
        return false;
    }
}
