package wmt.common.gui.views;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.PublishedValue;
import portal.publishers.SwitchPublisher;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.LocalizedText;
import unnamed.PeerPolarity;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The link status rows of a link view, one a link end: the end's polarity, chosen while its ACU
 * is up and its path enabled, and its partner information. A row shows while its ACU is up; a
 * first row (Mode.SINGLE) starts the rows of a link afresh.
 */
final class TxRxPanel extends ManagedPanel
{
    /** The size of a row's partner information area. */
    static final Dimension PANEL_SIZE = new Dimension(200, 40);
    /** The caption of a row's polarity, after the end's name. */
    static final String rxTitle = LocalizedText.polarity.join(new String[0]);
    /** The caption of a row's partner information, after the end's short name. */
    static final String txTitle = LocalizedText.partnerInformation.join(new String[0]);
    /** Why a row's polarity cannot be chosen: its ACU is down or its path disabled. */
    static final String pairLabel = LocalizedText.noPartners.join(new String[0]);

    private final List rows = new ArrayList();

    TxRxPanel()
    {
        super(new FormLayout());
        setName("TxRxPanel");
        setBorder(PortalLookAndFeel.createTitledBorder(LocalizedText.peer.join(new String[0])));
    }

    /**
     * Adds the row of one link end. A title of RemoveBlock leaves out the polarity (the end shares
     * the link's first row), and a name of removeMute leaves the captions without a name.
     */
    void addRow(ValueSource2 acu, ValueSource2 control, ValueSource2 title, SwitchPublisher polarity, ValueSource2 name, ValueSource2 shortName, SwitchPublisher status, wmt.common.components.Mode mode)
    {
        if (mode == wmt.common.components.Mode.SINGLE)
        {
            removeAll();
            rows.clear();
        }
        WidgetBundle bundle = new WidgetBundle();
        int y = rows.size();
        rows.add(bundle);
        ManagedPanel rowPanel = new ManagedPanel(new FormLayout());
        rowPanel.add(bundle.headerLabel.getComponent(), new GridLayoutConstraints(0, 0, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
        rowPanel.add(bundle.moduleTable.getLabel(), new GridLayoutConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 6), 0, 0));
        rowPanel.add(bundle.moduleTable.getComponent(), new GridLayoutConstraints(1, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
        add(rowPanel, new GridLayoutConstraints(0, y, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        ValueSource2 condition = new FunctionPublisher(new ValidationCombiner(this, acu, bundle.changeNotifier), acu, bundle.changeNotifier);
        bundle.headerLabel.setLiteral(new ConstantValue(Arrays.asList(new PeerPolarity[] {PeerPolarity.FIRST, PeerPolarity.SECOND})), polarity, condition);
        bundle.moduleTable.bind(new FunctionPublisher(new StatusText(status), status), condition);
        ValueSource2 header = name == ConstantValue.removeMute ? new PublishedValue() : name;
        ValueSource2 partner = shortName == ConstantValue.removeMute ? new PublishedValue() : shortName;
        bundle.spacer.bind(new portal.publishers.Observable[] {header, partner}, rowPanel, new LabelUpdater(this, header, bundle, partner));
        // The polarity shows with the rest of the row while the ACU is up, unless the row has no title.
        if (title == ConstantValue.RemoveBlock)
        {
            bundle.headerLabel.setVisible(false);
            bundle.buttonBar.bind(acu, rowPanel, new Component[] {bundle.moduleTable.getLabel(), bundle.moduleTable.getComponent()});
        }
        else
        {
            bundle.buttonBar.bind(acu, rowPanel, new Component[] {bundle.headerLabel.getComponent(), bundle.moduleTable.getLabel(), bundle.moduleTable.getComponent()});
        }
        revalidate();
    }

    /**
     * Enables or disables the polarity of the row at the index (0 the first path, 1 the second).
     */
    void setPathEnabled(boolean enabled, int index)
    {
        if (index < rows.size())
        {
            ((WidgetBundle) rows.get(index)).changeNotifier.update(CalendarFormatter.toBoolean(enabled));
        }
    }

    /**
     * Puts the rows back to their first state: no path enabled.
     */
    void reset()
    {
        for (int i = 0; i < rows.size(); i++)
        {
            ((WidgetBundle) rows.get(i)).changeNotifier.update(CalendarFormatter.toBoolean(false));
        }
    }

    void setActive(boolean active)
    {
        setEnabled(active);
    }

    /** The partner's status as the partner information text; none while the ACU is down. */
    private static final class StatusText implements portal.publishers.Evaluator2
    {
        private final ValueSource2 status;

        StatusText(ValueSource2 status)
        {
            this.status = status;
        }

        public final Object evaluate(ValueSource2[] sources)
        {
            Object value = status.getValue();
            return value == null || value instanceof Boolean ? "" : value.toString();
        }
    }
}
