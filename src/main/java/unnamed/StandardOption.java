/*
 * Binds a Mode to an ANSI/ETSI choice in both directions. evaluate turns the current mode into a
 * ChoiceItem whose third argument comes from SettingsPanel4.validateStandard, checked against the
 * list source. apply maps a chosen item back and writes the Mode to the mode source.
 */
package unnamed;

import java.util.List;
import portal.publishers.Applier;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.DisplayableNote;

final class StandardOption implements Evaluator2, Applier {
    private ValueSource2 modeSource;
    private ValueSource2 listSource;
    private SettingsPanel4 settingsPanel;

    StandardOption(final SettingsPanel4 settingsPanel, final ValueSource2 modeSource, final ValueSource2 listSource) {
        this.settingsPanel = settingsPanel;
        this.modeSource = modeSource;
        this.listSource = listSource;
    }

    public final Object evaluate(final ValueSource2[] sources) {
        String standard;
        // Any mode other than ETSI shows as ANSI.
        if (this.modeSource.getValue() == Mode.ETSI) {
            standard = "ETSI";
        }
        else {
            standard = "ANSI";
        }
        return new ChoiceItem(standard, standard, SettingsPanel4.validateStandard(this.settingsPanel, standard, (List)this.listSource.getValue()));
    }

    public final void apply(final Object value, final ValueSource2[] sources) {
        final DisplayableNote displayableNote = (DisplayableNote)value;
        Mode mode;
        // The value must be a ChoiceItem. Only the exact value "ANSI" selects ANSI, and any other
        // value falls back to ETSI.
        if (((ChoiceItem)displayableNote).getValue().equals("ANSI")) {
            mode = Mode.ANSI;
        }
        else {
            mode = Mode.ETSI;
        }
        this.modeSource.setValue(mode);
    }
}
