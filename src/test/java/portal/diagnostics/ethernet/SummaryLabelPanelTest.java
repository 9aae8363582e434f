package portal.diagnostics.ethernet;

import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JLabel;

import org.junit.Test;

import portal.ui.widgets.DataView;

/**
 * The summary line under the ethernet address table: while a filter is on it counts the rows
 * shown of all rows.
 */
public class SummaryLabelPanelTest {

    @Test
    public void aFilteredTableShowsItsRowsOfTheTotal() {
        SummaryLabelPanel summary = new SummaryLabelPanel("");
        summary.updateSummary(new DataView() {
            public boolean isActive() { return true; }
            public void configure(FieldKind fieldKind, Object[] correctionValues, boolean enabled) { }
            public int getSize() { return 20; }
            public void setEditing(boolean value) { }
            public int getIndex() { return 5; }
            public void refresh() { }
            public void clear() { }
        });
        Component label = summary.getComponent(0);
        String text = ((JLabel) label).getText();
        assertTrue(text, text.endsWith("5 of 20"));
    }
}
