/*
 * Validated model that exposes a ClockSource, an index, an active flag and a readable and writable
 * SourceMode selection.
 */
package wmt.common.components;

import wmt.common.framework.ValidatedModel;
import wmt.common.sensormodels.ClockSource;

public interface ModelView
        extends ValidatedModel {
    ClockSource getModel();

    int getIndex();

    SourceMode getSelection();

    void setSelection(SourceMode mode);

    boolean isActive();
}
