/*
 * Supplies an editor's display texts, data type and required flag, plus a refresh call.
 */
package portal.ui.widgets;

import wmt.common.framework.ContextId;

public interface EditorSpec {
    void refresh();

    String getTitle();

    String getTooltip();

    ContextId getDataType();

    String getDefaultText();

    boolean isRequired();

    String getHelpText();
}
