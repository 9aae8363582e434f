/*
 * Builds the list of standard choices offered for selection. The list always holds ETSI, preceded
 * by ANSI when includeAnsi is set. Each ChoiceItem carries SettingsPanel4.validateStandard's
 * result for that standard against the current list source value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class StandardOptionsProvider implements Evaluator2 {
    private boolean includeAnsi;
    private ValueSource2 listSource;
    private SettingsPanel4 settingsPanel;

    StandardOptionsProvider(final SettingsPanel4 settingsPanel, final boolean includeAnsi, final ValueSource2 listSource) {
        this.settingsPanel = settingsPanel;
        this.includeAnsi = includeAnsi;
        this.listSource = listSource;
    }

    public final Object evaluate(final ValueSource2[] sources) {
        final ArrayList<ChoiceItem> list = new ArrayList<ChoiceItem>();
        // The list is rebuilt on each evaluation, so a change in the list source shows up the next
        // time.
        if (this.includeAnsi) {
            list.add(new ChoiceItem("ANSI", "ANSI", SettingsPanel4.validateStandard(this.settingsPanel, "ANSI", (List)this.listSource.getValue())));
        }
        list.add(new ChoiceItem("ETSI", "ETSI", SettingsPanel4.validateStandard(this.settingsPanel, "ETSI", (List)this.listSource.getValue())));
        return list;
    }
}
