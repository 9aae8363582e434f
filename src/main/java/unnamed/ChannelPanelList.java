/*
 * Builds and rebuilds a form panel with one table panel per channel descriptor. The channel panels
 * sit below an info icon and a load button and are followed by an optional status row, a browse
 * button, a shared button row and the status model's container. The constructors set up the shared
 * models and then call rebuild, which empties the pane and adds everything again. The listener
 * field holds a ConditionalRefresher bound to the appSettings preference; once it is non-null,
 * rebuild skips the listeners and bindings it made on the first run. channelPanel gives access to
 * each channel's panel by index.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ChannelPanelList implements PanelProvider {

    /**
     * Root of the whole view; rebuild empties and refills it, but the bindings made against it on
     * the first run stay in place.
     */
    final wmt.common.gui.views.ManagedPanel contentPane = new wmt.common.gui.views.ManagedPanel(new FormLayout());
    private Scope context;
    private final ChannelDescriptor[] channels;
    private final ContentSwitcher statusModel;
    /**
     * Filled by rebuild at each channel's index; every later rebuild replaces the entries with new
     * panels.
     */
    private final ProductTablePanel[] channelPanels;
    /**
     * Stays null until the end of the first rebuild, and each one-time listener or binding in
     * rebuild is guarded by this null check.
     */
    private Refreshable3 listener;
    static final wmt.common.app.PreferenceKey appSettings = wmt.common.app.PreferenceKey.ADVANCED_DIAGNOSTICS_MODE;
    boolean active;
    private JButton browseButton = new JButton(new StringBuffer().append(Messages.browseButtonText.format(new String[0])).append("...").toString());
    JButton loadButton = new JButton(Messages.loadButtonText.format(new String[0]));
    JLabel iconLabel = new JLabel();
    ConfigManager dataModel;
    final ConnectionProperties editor;
    private final portal.ui.widgets.LabelWidget statusBox = new portal.ui.widgets.LabelWidget();
    private final portal.ui.widgets.ShowingBinder resultView = new portal.ui.widgets.ShowingBinder();
    /**
     * One cache, created in the static block, shared by every instance.
     */
    private static final portal.publishers.ResultCache nullPublisher;
    private final ComponentId provider;

    /**
     * Creates a ChannelPanelList with the given channels.
     *
     * @param scope
     * @param channels the channels to put on the panel.
     * @param isResult passed on as the setup flag
     * @param type the type of the unit supplying the data
     */
    public ChannelPanelList(final Scope scope, final ChannelDescriptor[] channels, final boolean isResult, final wmt.common.framework.UnitType type) {

        // Wraps the unit type in a ComponentId and passes the flag on as setup.
        this(scope, channels, isResult, new ComponentId(type));
    }

    /**
     * Creates a ChannelPanelList with the given channels.
     *
     * @param scope
     * @param channels the channels to put on the panel
     * @param setup if true, channels that have a button bar show it next to their table
     * @param provider the provider/consumer of the statuses
     */
    public ChannelPanelList(final Scope scope, final ChannelDescriptor[] channels, final boolean setup, final ComponentId provider) {
        // Every field that rebuild reads is assigned here before the call at the end.
        this.context = scope;
        this.channels = channels;
        this.provider = provider;

        /* Create the model */
        this.statusModel = new ContentSwitcher();
        this.dataModel = new ConfigManager(provider);
        // Sized once from the channel count; rebuild fills each slot, so channelPanel works as
        // soon as the constructor returns.
        this.channelPanels = new ProductTablePanel[channels.length];

        // The editor must exist before its publishers are bound to the pane on the next line.
        this.editor = new ConnectionProperties(this.context);
        this.resultView.bindAll(editor.getPublishers(), contentPane, new portal.publishers.NoOpCallback());
        // Runs last, since it reads every field set above.
        rebuild(setup);

    }

    /**
     * Clears the panel and status model and re-adds everything, so it can run more than once. Its
     * listeners are added only on the first run.
     */
    private void rebuild(final boolean setup) {
        // Read again on every run, so a rebuild picks up the current preference value.
        this.active = wmt.common.app.AppPreferences.isSettingOn(appSettings);
        // The status model and the pane are both emptied first, so a second run does not stack a
        // second copy of every row.
        this.statusModel.reset();

        final wmt.common.gui.utilities.ButtonRow builder = new wmt.common.gui.utilities.ButtonRow();
        final MnemonicManager mnemonics = new MnemonicManager();
        this.contentPane.removeAll();
        portal.publishers.DifferencePublisher show;

        // Only multi-unit providers get a status publisher; while show stays null, the
        // PublisherControl action, the status box and its row are all left out.
        if (this.provider.getType() != wmt.common.framework.UnitType.MULTI_UNIT) {
            show = null;
        } else {
            final portal.publishers.ValueSource2 type = this.context.queryRaw(syviza.definition.MibDefinitions.unitType);
            // Takes the publisher for this context, the boxed 1 and the raw unit type query from
            // the shared cache, creating it there if needed.
            show = nullPublisher.getOrCreate(context.getContext(), ValueHolder3.boxInt(1), type);
        }


        // Only on the first run, so the data model is bound to the pane once however often rebuild
        // runs.
        if (this.listener == null) {
            new portal.ui.widgets.ShowingBinder().bind(this.dataModel, this.contentPane, new StatusUpdater(this));
        }


        this.iconLabel.setIcon(wmt.common.gui.utilities.Icons.infoMark.getIcon());
        this.loadButton.setMnemonic('l');
        // Swing keeps every listener that is added, so adding one on each rebuild would run the
        // clear action once per rebuild done so far.
        if (this.listener == null) {
            this.loadButton.addActionListener(new ClearActionListener(this));
        }

        // Top of the grid: info icon at (0, 0) and the load button at (1, 0), left aligned.
        this.contentPane.add(this.iconLabel, new wmt.common.gui.utilities.GridConstraints(0, 0, (byte) 0).build());
        this.contentPane.add(this.loadButton, new wmt.common.gui.utilities.GridConstraints(1, 0, (byte) 0).growX().alignLeft().build());

        /* Actions shared by all channel panels */
        final List actions = new ArrayList();
        if (show != null) {
            actions.add(new PublisherControl(this, show));
        }

        for (int i = 0; i < this.channels.length; i++) {
            final ChannelDescriptor chan = this.channels[i];

            // The items of every channel are created against the same status model that was reset
            // above.
            final SourceItem[] items = chan.createItems(this.statusModel);
            final PerfSourceGroup provider = new PerfSourceGroup(chan.getName(), items, chan.getDetails());
            final ProductTablePanel adapter = new ProductTablePanel(new PerfSourceGroup[]{provider}, this.statusModel, this.dataModel, true, actions);

            // Each adapter adds to the one ButtonRow and the one MnemonicManager, so button rows
            // and mnemonics are pooled across all channels.
            adapter.applyRows(builder);
            adapter.styleButtons(mnemonics);

            JComponent comp = adapter.getComponent();

            // With setup on and a button bar on the channel, the table goes in the center of a
            // border panel with 6-pixel gaps and its bar goes east; otherwise the table is added
            // alone.
            if ((setup) && (chan.hasButtonBar())) {
                final wmt.common.gui.views.ManagedPanel wrapper = new wmt.common.gui.views.ManagedPanel(new BorderLayout(6, 6));
                wrapper.add(adapter.getComponent(), "Center");
                wrapper.add(adapter.getButtonBarView(), "East");
                comp = wrapper;
            }

            this.channelPanels[i] = adapter;
            // Channel i takes cell (0, i + 1), so two channels fill rows 1 and 2 below the load
            // button.
            this.contentPane.add(comp, new wmt.common.gui.utilities.GridConstraints(0, i + 1, (byte) 0).span(3, 1).insets(new Insets(0, 0, 6, 0)).fillBoth().build());
        } // for (all channels )

        if (show != null) {
            this.statusBox.setBorder(BorderFactory.createLineBorder(Color.gray));
            // The foreground switches between the warning color and the pane's own foreground,
            // through a publisher over ComparisonOperation.capBelow(show, IntHolder.ZERO).
            this.statusBox.setForegroundSource(portal.publishers.SwitchPublisher.ofValues(ComparisonOperation.capBelow(show, IntHolder.ZERO), PortalLookAndFeel.warningColor, this.contentPane.getForeground()));
            this.statusBox.setSource(show);
        }

        builder.setHandler(new ChildrenCollector(this));
        if (this.listener == null) {
            this.browseButton.addActionListener(new ShowDialogAction(this));
        }
        // Rows after the channels start at length + 1. With two channels and a status publisher:
        // status row 3, browse button 4, button row at (2, 4), status container 5, preference
        // panel 6. Without the publisher, each of these moves up by one.
        int i = this.channels.length + 1;

        this.browseButton.setMnemonic('z');

        if (show != null) {
            this.contentPane.add(PanelFactory.createFlowPanel(new Component[]{new JLabel(Messages.statusLabel.join()), this.statusBox.getComponent()}),
                                 new wmt.common.gui.utilities.GridConstraints(0, i++, (byte) 0).growX().alignRight().insets(new Insets(0, 0, 6, 0)).build());
        }

        this.contentPane.add(this.browseButton, new wmt.common.gui.utilities.GridConstraints(0, i, (byte) 0).build());
        this.contentPane.add(builder.getComponent(), new wmt.common.gui.utilities.GridConstraints(2, i++, (byte) 0).insets(new Insets(0, 0, 0, 0)).anchorEnd().build());

        /*
         * Put it all together...
         */
        this.contentPane.add(this.statusModel.getContainer().getComponent(), new wmt.common.gui.utilities.GridConstraints(0, i++, (byte) 0).insets(new Insets(6, 0, 0, 0)).build());

        // The preference explanation panel is added only while the status model reports its view
        // as shown.
        if (this.statusModel.isViewShown()) {
            this.contentPane.add(new LinkedMessagePanel(Messages.preferenceTitle.format(new String[0]), Messages.preferenceExplanation.format(new String[0]), appSettings).getPanel(),
                                 new wmt.common.gui.utilities.GridConstraints(0, i, (byte) 0).span(2, 0).insets(new Insets(6, 0, 0, 0)).build());
        }

        if (this.listener == null) {
            // Set only after every guard above has been checked, so all first-run registrations
            // happen in the same run; setting it earlier would skip the guarded steps that come
            // after it.
            this.listener = new ConditionalRefresher(this, setup);
            new portal.ui.widgets.ShowingBinder().bind(new wmt.common.app.PreferenceSource(appSettings), this.contentPane, listener);
        }

        // Needed after removeAll and add on a pane that may already be showing, so that Swing lays
        // out and paints the new children.
        this.contentPane.validate();
        this.contentPane.repaint();
    } // rebuild( )

    public final JPanel getPanel() {
        return (this.contentPane);
    }

    /**
     * Returns the panel of the channel at the index.
     */
    public final ProductTablePanel channelPanel(final int panelIndex) {

        // The index must be in 0 to channels.length - 1, or an ArrayIndexOutOfBoundsException is
        // thrown; after a rebuild the result is the new panel, not one handed out earlier.
        return (this.channelPanels[panelIndex]);
    }

    /**
     * Lets code in the package run the private rebuild on a given list.
     */
    static void rebuild(ChannelPanelList list, boolean setup) {
        list.rebuild(setup);
    }

    static {
        nullPublisher = new portal.publishers.ResultCache();
    }
}
