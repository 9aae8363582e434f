/*
 * Refresh callback that rebuilds the ReportPanel's titled border each time it runs. When the
 * panel's context binder is ready, the title is the two name values joined by
 * ContextAwareNameModel and the icon comes from the unit type. Otherwise the title is "?" and the
 * icon is the placeholder. The localized protection-controls text is appended to the title in both
 * cases, and a new border object replaces the old one.
 */
package wmt.common.components;

import javax.swing.ImageIcon;

import portal.publishers.ValueSource2;

import unnamed.ContextAwareNameModel;
import unnamed.TitledIconBorder;
import unnamed.LocalizedText;
import unnamed.Refreshable3;

import wmt.common.framework.UnitType;
import wmt.common.gui.utilities.Icons;

final class TitleBorderUpdater implements Refreshable3 {
    private ValueSource2 firstNameSource;
    private ValueSource2 secondNameSource;
    private ValueSource2 unitTypeSource;
    private ReportPanel panel;

    TitleBorderUpdater(ReportPanel panel, ValueSource2 firstNameSource, ValueSource2 secondNameSource, ValueSource2 unitTypeSource) {
        this.panel = panel;
        this.firstNameSource = firstNameSource;
        this.secondNameSource = secondNameSource;
        this.unitTypeSource = unitTypeSource;
    }

    public final void getSources() {
        String str = "?";
        ImageIcon imageIcon = Icons.PLACEHOLDER.getIcon();
        if (this.panel.contextBinder.isReady()) {
            str = ContextAwareNameModel.joinName((String) this.firstNameSource.getValue(), (String) this.secondNameSource.getValue());
            // Once the binder is ready, the unit type source must hold a non-null UnitType, or
            // this line throws.
            imageIcon = ((UnitType) this.unitTypeSource.getValue()).getIcon();
        }
        TitledIconBorder border = new TitledIconBorder(str + LocalizedText.protectionControls.format(), imageIcon);
        this.panel.setBorder(border);
    }
}
