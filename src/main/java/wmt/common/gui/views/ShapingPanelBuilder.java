/*
 * Builds a panel whose rows follow a RowLayout and whose contents are driven by connection sources
 * taken from a Scope. The public constructor passes the sizes 25, 3 and 5 and a fixed set of
 * colours down a chain of constructors. The full constructor creates rate, limit, aggregate,
 * enable and object sources, then uses a ShowingBinder to bind them to a CategoryRowUpdater that
 * receives the shared RangeSlider and total label. buildCategoryButton makes a fresh table and
 * timer for the host and gives them, with the builder, to the button's CategoryActionListener.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConvertedValue;
import portal.publishers.SumAggregate;
import portal.publishers.Table;
import portal.publishers.ValueSource;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ButtonBuilder;

import unnamed.ConnectionMonitor;
import unnamed.IntHolder;
import unnamed.LocalizedText;
import unnamed.ObjectBinding;
import unnamed.RowLayout;
import unnamed.Scope;

public final class ShapingPanelBuilder {

    public ShapingPanelBuilder(Scope host)
    {
        this(host, 25, 3, 5);
    }

    private ShapingPanelBuilder(Scope scope, int i, int j, int k)
    {
        // Supplies the fixed colours in the order in which the full constructor's colour
        // parameters take them.
        this(scope, 25, 3, 5, new Color(0xa1bdce), new Color(0xa0e250), new Color(0x7d8a92), new Color(0x22bbff), new Color(0xffffff), new Color(0xd2a1a1), new Color(17646), new Color(0xbc1111));
    }

    private ShapingPanelBuilder(Scope host, int i, int j, int k, Color color, 
            Color color1, Color color2, Color color3, Color color4, Color color5, 
            Color color6, Color color7)
    {
        // i becomes the row height and, together with j, sets up the RowLayout that the panel
        // uses.
        _rowHeight = i;
        _activeColor = color;
        _labelColor = color1;
        _warningColor = color2;
        _inactiveColor = color3;
        _highlightColor = color5;
        _borderColor = color6;
        _shadowColor = color7;
        _layout = new RowLayout(i, j);
        _panel = new JPanel(_layout);
        _host = host;
        // The rate and limit sources come from the host scope, and _combinedSource aggregates
        // ConnectionMonitor.fixedColumn over the rows of the limit table.
        _rateSource = ConnectionMonitor.createTimer(_host);
        _limitSource = ConnectionMonitor.createMonitor(_host);
        _combinedSource = SumAggregate.forColumn(ConnectionMonitor.fixedColumn, _limitSource);
        portal.publishers.ValueSource2 valuesource2 = ConnectionMonitor.createEnableSource(_host);
        portal.publishers.ValueSource2 valuesource2_1 = ObjectBinding.createSource(_host);
        ConnectionMonitor.createTariffSource(host);  // discarded
        // The label text is the localized total-allocation message followed by a colon.
        JLabel jlabel = new JLabel((new StringBuffer()).append(LocalizedText.totalAllocation.format(new String[0])).append(":").toString()); 
        // A single slider with IntHolder bounds 0.0 and 1.0, the sizes i, j, k and seven colours
        // is built and handed to the row updater.
        RangeSlider barRenderer = new RangeSlider(new IntHolder(0.0D), 
                        new IntHolder(1.0D), 
                        i, 
                        j, 
                        k, 
                        _labelColor, 
                        _inactiveColor, 
                        _highlightColor, 
                        _shadowColor, 
                        _warningColor, 
                        _activeColor, 
                        _borderColor);
        // Binds the updater to all five sources through the panel; the enable and object sources
        // reach it only through this call, while the others are also kept in fields.
        _ruleGroup.bindAll(new portal.publishers.Observable[] {
                                    _rateSource, _combinedSource, _limitSource, valuesource2, valuesource2_1
                                }, 
                           _panel, 
                           new CategoryRowUpdater(this, 
                                                    i, 
                                                    barRenderer, 
                                                    valuesource2_1, 
                                                    k, 
                                                    valuesource2, 
                                                    jlabel, 
                                                    j));
    }

    /**
     * Returns the same panel instance on every call.
     */
    public final JComponent getComponent()
    {
        return _panel;
    }

    // builds the button bound to the host's table and timer sources
    static JComponent buildCategoryButton(ShapingPanelBuilder builder)
    {
        // Creates new table and timer sources for the host instead of reusing this builder's
        // fields, and passes them to the button's handler together with the builder.
        Table table = ConnectionMonitor.createMonitor(builder._host);
        ConvertedValue valuesource = ConnectionMonitor.createTimer(builder._host);
        ButtonBuilder buttonbuilder = new ButtonBuilder(LocalizedText.categoryButton, 'A');
        buttonbuilder.setHandler(new CategoryActionListener(builder, table, valuesource));
        return buttonbuilder.build();
    }

    final RowLayout _layout;
    final JPanel _panel;
    final Scope _host;
    final ValueSource2 _rateSource;
    final Table _limitSource;
    final ValueSource2 _combinedSource;
    final portal.ui.widgets.ShowingBinder _ruleGroup = new portal.ui.widgets.ShowingBinder();
    final Color _activeColor;
    final Color _inactiveColor;
    final Color _labelColor;
    final Color _warningColor;
    final Color _highlightColor;
    final Color _borderColor;
    final Color _shadowColor;
    int _rowHeight;
    final Map _entries = new HashMap();
}
