/*
 * Shows two radio buttons in a panel from PanelFactory.createGridPanel(1, 2). The buttons start
 * disabled; a TrueRadioListener handles the first and a FalseRadioListener the second. bind turns
 * three StringComposers into value sources and stores them with the primary and alternate sources.
 * It then registers all five with a ShowingBinder, which uses RadioStateUpdater as refresher, and
 * registers the widget with TreeDialog against the primary source.
 */
package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import unnamed.PanelFactory;
import unnamed.StringComposer;
import unnamed.TreeDialog;

/**
 * The RadioChoiceWidget renders a pair of radio buttons side by side.
 */

public final class RadioChoiceWidget implements ComponentProvider {
    private JPanel panel = PanelFactory.createGridPanel(1, 2);
    JRadioButton radioFirst = new JRadioButton();
    JRadioButton radioSecond = new JRadioButton();
    portal.publishers.ValueSource2 secondarySource;
    portal.publishers.ValueSource2 primarySource;
    portal.publishers.ValueSource2 firstOption;
    portal.publishers.ValueSource2 secondOption;
    portal.publishers.ValueSource2 thirdOption;
    final ShowingBinder updater = new ShowingBinder();

    public final JComponent getComponent() {
        return panel;
    }

    public RadioChoiceWidget() {
        // Both buttons are disabled here; this class never enables them directly.
        radioFirst.setEnabled(false);
        radioSecond.setEnabled(false);

        // Establish the action to run when a radio button is
        // activated.
        radioFirst.addActionListener(new TrueRadioListener(this));
        radioSecond.addActionListener(new FalseRadioListener(this));

        panel.add(radioFirst);
        panel.add(radioSecond);
    }

    public final void bind(portal.publishers.ValueSource2 primarySource,
            portal.publishers.ValueSource2 alternateSource, StringComposer firstText,
            StringComposer secondText, StringComposer thirdText) {
        // Each composer is combined with an empty source array. Although the third is combined
        // first, firstText still ends in firstOption, secondText in secondOption and thirdText in
        // thirdOption.
        portal.publishers.ValueSource2 paired = thirdText.combine(new portal.publishers.ValueSource2[0]);
        portal.publishers.ValueSource2 singular = firstText.combine(new portal.publishers.ValueSource2[0]);
        portal.publishers.ValueSource2 dual = secondText.combine(new portal.publishers.ValueSource2[0]);
        this.primarySource = primarySource;
        this.secondarySource = alternateSource;
        this.firstOption = singular;
        this.secondOption = dual;
        this.thirdOption = paired;

        // All five sources share one refresher, so a change to any of them refreshes the whole
        // radio state.
        updater.bindAll(new portal.publishers.Observable[]{primarySource,
                this.firstOption, this.secondOption, this.thirdOption,
                alternateSource}, panel, new RadioStateUpdater(this));
        TreeDialog.bindWidget(this, primarySource);

    }

}
