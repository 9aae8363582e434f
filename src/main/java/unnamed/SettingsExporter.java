/*
 * Writes the channel state and the probe view's model as a settings document, either as plain XML
 * named settings.xml or as XML with a stylesheet named settings.html. The view and the channel
 * source are declared as service dependencies. start only notifies model listeners, and isReady,
 * isEmpty and isEnabled always return false.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import wmt.common.framework.ConfigDocument;
import wmt.common.framework.ModelBase;
import wmt.common.framework.DataSource;
import wmt.common.sensormodels.ChannelSource2;

public final class SettingsExporter
extends ModelBase
implements DataExporter {
    private ProbeView view;
    private ChannelSource2 channels;
    private boolean xmlFormat;

    public SettingsExporter(DataSource owner, ProbeView view, ChannelSource2 channels, boolean xmlFormat) {
        super(owner);
        this.view = view;
        this.channels = channels;
        this.xmlFormat = xmlFormat;
        this.addServiceDependencies(view);
        this.addServiceDependencies(channels);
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
            // The document is built anew on each write from the current state, so two writes can
            // differ.
            ConfigDocument configDocument = new ConfigDocument(this.channels.getChannelState(), this.view.getModel());
            if (this.xmlFormat) {
                // getBytes uses the platform default charset.
                outputStream.write(configDocument.toXmlString().getBytes());
                return;
            }
            outputStream.write(configDocument.toXmlStringWithStylesheet().getBytes());
        }
        catch (Exception exception) {
            DebugLog.logShortTrace(exception);
            throw new IOException(exception);
        }
    }

    @Override
    public final String getPath() {
        // The same flag that picks the content format picks the file extension.
        if (this.xmlFormat) {
            return "settings.xml";
        }
        return "settings.html";
    }

    public final boolean isEnabled() {
        return false;
    }
}
