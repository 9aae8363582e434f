/*
 * Builds the channels section of a form: a checkbox header bound to the factory's enabled source,
 * above a grid holding a pie-chart meter, one coloured label and number field per channel, and a
 * limit note. The grid is rebuilt by rebuildChannels when the layout sources change, and label
 * source changes go to IconUpdater2. Each channel's state and value sources are bound to a
 * ValueUpdater given the panel, channel and colour index, while updateSlice draws or removes that
 * index's meter slice. Colours come from a six-entry palette, darkened, and reversed channels take
 * theirs from the far end of the range.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.ManagedPanel;

public final class ChannelPanel3
{

    public ChannelPanel3(PortTableFactory porttablefactory, MnemonicManager mnemonicmanager)
    {
        header = new portal.ui.widgets.CheckBoxField(Messages.channelsTitle.format(new String[0]), (String)null);
        content = new ManagedPanel(new BorderLayout());
        channelPane = new ManagedPanel(new FormLayout());
        // The value 16 recurs as the meter's slice count and as the number fields' maximum in
        // rebuildChannels.
        label = new JLabel((new StringBuffer()).append(Messages.channelLimitText.format(new String[0])).append(" ").append(16).append(".").toString());
        model = porttablefactory;
        meter = new PieChart(16);
        meter.setAnimated(false);
        meter.getComponent().setPreferredSize(new Dimension(100, 100));
        header.getComponent().setName(Messages.channelsHeaderName.format(new String[0]));
        header.layoutCheckBoxAt(mnemonicmanager, 83);
        content.add(channelPane, "Center");
        content.add(header.getComponent(), "North");
        portal.publishers.ValueSource2 valuesource2 = porttablefactory.getEnabledSource();
        header.bind(valuesource2);
        new portal.ui.widgets.HierarchyWatcher(valuesource2, content, channelPane);
        (new portal.ui.widgets.ShowingBinder()).bind(model.getLabelSources(), label, new IconUpdater2(this));
        (new portal.ui.widgets.ShowingBinder()).bind(model.getLayoutSources(), channelPane, new RefreshUpdater(this));
    }

    static Color colorFor(int i)
    {
        // Wraps the index into the six colours, e.g. 7 % 6 = 1 gives a darker orange; a negative
        // index yields a negative remainder and an array index exception.
        return colors[i % colors.length].darker();
    }

    public final JComponent getPanel()
    {
        return content;
    }

    // rebuilds the meter and one row per channel
    static void rebuildChannels(ChannelPanel3 panel)
    {
        // The grid is rebuilt from scratch each time; without removeAll the old rows would stay
        // alongside the new ones.
        panel.channelPane.removeAll();
        panel.channelPane.add(panel.meter.getComponent(), new GridConstraints(2, 1, (byte)0).span(1, 4).build());
        ChannelLayout channellayout = new ChannelGridLayout(panel.model, 1, 3, 1);
        ViewModel channels[] = panel.model.getChannels();
        for(int i = 0; i < channels.length; i++)
        {
            ViewModel channel = channels[i];
            ChannelLabel channellabel = new ChannelLabel(channel);
            portal.ui.widgets.NumberField numberfield = new portal.ui.widgets.NumberField();
            numberfield.getEditor().getTextField2().setColumns(2);
            // Each field edits the channel's value source within 0 to 16 in steps of 1.
            numberfield.bindRange(new portal.publishers.ConstantValue(0), new portal.publishers.ConstantValue(16), new portal.publishers.ConstantValue(1), channel.getValueSource());
            panel.channelPane.add(channellabel.getComponent(), new GridConstraints(channellayout.labelCell(channel)).fill().insets(cellInsets).grow().build());
            panel.channelPane.add(numberfield.getComponent(), new GridConstraints(channellayout.fieldCell(channel)).fill().insets(cellInsets).grow().build());
            // Label visibility follows the channel's visibility source.
            new portal.ui.widgets.HierarchyWatcher(channel.getVisibilitySource(), panel.channelPane, channellabel.getComponent());
            // reversed channels count their colour from the end of the range
            int colorIndex = panel.model.getChannel(i).isSecondEnabled() ? colors.length * panel.model.getCycleCount() + panel.model.getChannelOffset() - i - 1 : i;
            // Example: with getCycleCount 2 and getChannelOffset 0, reversed channel 0 gets 6 * 2
            // + 0 - 0 - 1 = 11, colour 11 % 6 = 5, magenta, while a normal channel 0 keeps index
            // 0, red.
            channellabel.setColor(colorFor(colorIndex));
            (new portal.ui.widgets.ShowingBinder()).bind(new portal.publishers.Observable[] {
                channel.getStateSource(), channel.getValueSource()
            }, panel.channelPane, new ValueUpdater(panel, channel, colorIndex));
        }

        // The limit note goes last, centred at cell (0, 20) with 12 pixels above it; validate then
        // lays out the new rows.
        panel.channelPane.add(panel.label, new GridConstraints(0, 20, (byte)0).center().insets(new Insets(12, 0, 0, 0)).build());
        panel.channelPane.validate();
    }

    static void updateSlice(ChannelPanel3 panel, int index, boolean shown, int value)
    {
        // Uses the same colour rule as the channel labels for that index; when not shown the slice
        // is removed instead of drawn.
        Color color = colorFor(index);
        if(shown)
        {
            panel.meter.setSlice(index, color, value, null);
            return;
        }
        panel.meter.removeSlice(index);
    }

    static final Icon primaryIcon = Icons.primary.getIcon();
    static final Icon secondaryIcon = Icons.secondary.getIcon();
    static final Color colors[] = {
        Color.RED, Color.ORANGE, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA
    };
    private final portal.ui.widgets.CheckBoxField header;
    private final ManagedPanel content;
    final ManagedPanel channelPane;
    final PortTableFactory model;
    final PieChart meter;
    final JLabel label;
    static final Insets cellInsets = new Insets(6, 6, 0, 6);

}
