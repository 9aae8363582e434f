/*
 * Contract for a validated model backed by a file. The file can be loaded (failing with
 * SettingsException), saved, closed and reset. The model exposes its file, activation state, name,
 * recent names and status flags, and accepts a LedPanelStatus listener.
 */
package wmt.common.components;

import java.io.File;

import unnamed.ActivationState;

import wmt.common.framework.LedPanelStatus;
import wmt.common.framework.ValidatedModel;
import wmt.common.framework.Version;

public interface FileDocument
        extends ValidatedModel {
    ActivationState getState();

    void setData(ActivationState state);

    boolean isDirty();

    String getName6();

    Version getData();

    void load(File file)
            throws SettingsException;

    void save();

    void close();

    boolean isReadable();

    boolean isWritable();

    boolean isNew();

    String[] getRecentNames();

    boolean isModified();

    boolean isEmpty();

    void reset();

    File getFile();

    void setListener(LedPanelStatus status);
}
