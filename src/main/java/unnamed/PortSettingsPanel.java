/*
 * Builds a form for one model scope: a state combo box and six spinner fields, three for transmit
 * and three for receive. The transmit fields are bound through bindPorts to the bundle from
 * ChannelBundle.create, and the receive fields to the one from createAlternate. Each field's label
 * goes at grid position (0, n) and its editor at (1, n), with the state at n = 0. A
 * HierarchyWatcher is given a combined source from the scope and this panel. The finished header
 * is placed in a border-layout panel, which getPanel returns.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.publishers.BooleanAnd;
import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComboBoxField;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.SpinnerFieldWidget;
import portal.ui.widgets.VisibilityPanel;
import wmt.common.gui.utilities.GridConstraints;
import syviza.definition.AdminState;
import syviza.definition.MibDefinitions;

public final class PortSettingsPanel implements PanelProvider
{

    public PortSettingsPanel(Scope modelObject)
    {

        header.setLayoutManager(new FormLayout()); // change from default layout

        // The header as a whole is bound to a source that ChannelBundle builds from the scope.
        header.bind(ChannelBundle.createSource(modelObject));

        ChannelBundle rwb = ChannelBundle.create(modelObject);
        ChannelBundle rob = ChannelBundle.createAlternate(modelObject);

        bindPorts(rwb, outputA, outputB, outputC);
        bindPorts(rob, inputA, inputB, inputC);

        // The combo offers every AdminState value as a constant list. Its selection is bound to
        // the scope's state attribute through the scope's wrapper.
        ValueSource2 stateIcons = ConstantValue.of(AdminState.TYPE.getValues());

        state.setSource(stateIcons, 
                modelObject.withWrapper().sourceFor(MibDefinitions.state));

        // The combined source joins the scope and a ValueSource on this panel with BooleanAnd. The
        // watcher receives the header panel, and the state combo and label as separate arguments.
        updater.watchExcluding(
                PublisherDelegate.combine(modelObject, new ValueSource(this),
                        new BooleanAnd()),
                header.getPanel(),
                state.getCombo(),
                state.getLabel());

        // The state takes n = 0, which is why the addRow numbers start at 1.
        header.getPanel().add(
                state.getLabel(),
                new GridConstraints(0, 0, (byte) 0).standard().margins(true, true, false, false).build());

        header.getPanel().add(state.getEditor(),
                new GridConstraints(1, 0, (byte) 0).standard().margins(true, true, false, true).build());

        // Rows 1 to 3 show the transmit fields in the order bandwidth, centre frequency, insertion
        // loss, which differs from their A, B, C order. Rows 4 to 6 repeat this for receive.
        addRow(1, LocalizedText.txFilterBandwidth.join(), outputB);
        addRow(2, LocalizedText.txFilterCenterFreq.join(), outputA);
        addRow(3, LocalizedText.txInsertionLoss.join(), outputC);

        addRow(4, LocalizedText.rxFilterBandwidth.join(), inputB);
        addRow(5, LocalizedText.rxFilterCenterFreq.join(), inputA);
        addRow(6, LocalizedText.rxInsertionLoss.join(), inputC);

        // An expanding spacer at (7, 10), beyond every field's position, takes up the spare space
        // in the form.
        header.getPanel().add(new SpacerPanel(),
                new GridConstraints(7, 10, (byte) 0).expand().build());

        // Only the header is added, and with no constraint it goes to the border layout's centre.
        panel.add(header.getPanel());
    }

    /**
     * Binds one direction's three fields to a bundle. The frequency and bandwidth fields each take
     * two bundle sources, an inverted constant visibility and a third bundle source. The
     * insertion-loss field takes null in place of its first source and a scaled visibility.
     */
    private static void bindPorts(ChannelBundle bundle, SpinnerFieldWidget freqF,
            SpinnerFieldWidget bwF, SpinnerFieldWidget insF)
    {
        // Both visibility sources are derived anew on each call from ConstantValue.visible, so the
        // two directions do not share instances.
        ValueSource2 invertedVisibility = ChannelBundle
                .invertSource(ConstantValue.visible);
        ValueSource2 fsVisibility = ChannelBundle
                .scaleSource(ConstantValue.visible);

        freqF.bind(bundle.getQuaternary(),
                bundle.getQuinary(), invertedVisibility, bundle.getTertiary());

        bwF.bind(bundle.getPrimary(),
                bundle.getSecondary(), invertedVisibility, bundle.getSenary());

        insF.bind(null, bundle.getDenary(),
                fsVisibility, bundle.getSeptenary());
    }

    /**
     * Appends a colon to the label text and sets the editor's preferred width to 10. The label and
     * editor get the same margins except the last flag, which is true only for the editor.
     */
    private void addRow(int number, String txStr, SpinnerFieldWidget field)
    {
        field.getLabel().setText(txStr + ":");
        field.setPreferredWidth(10);

        header.getPanel().add(field.getLabel(),
                new GridConstraints(0, number, (byte) 0).standard().margins(true, true,
                        false, false).build());

        header.getPanel().add(field.getEditor().getComponent(),
                new GridConstraints(1, number, (byte) 0).standard().margins(true, true,
                        false, true).build());
    }

    public JPanel getPanel()
    {
        return panel;
    }

    private final JPanel panel = new JPanel(new BorderLayout());

    private final VisibilityPanel header = new VisibilityPanel();

    /**
     * The input fields are receive and the output fields are transmit. Within each, A is centre
     * frequency, B is bandwidth and C is insertion loss, as bindPorts and addRow use them.
     */
    private final SpinnerFieldWidget inputA = new SpinnerFieldWidget(3);
    private final SpinnerFieldWidget inputB = new SpinnerFieldWidget(3);
    private final SpinnerFieldWidget inputC = new SpinnerFieldWidget(1);
    private final SpinnerFieldWidget outputA = new SpinnerFieldWidget(3);
    private final SpinnerFieldWidget outputB = new SpinnerFieldWidget(3);
    private final SpinnerFieldWidget outputC = new SpinnerFieldWidget(1);
    private final ComboBoxField state = new ComboBoxField(Messages.stateLabel);
    private final HierarchyWatcher updater = new HierarchyWatcher();

}
