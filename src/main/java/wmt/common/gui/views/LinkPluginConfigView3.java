package wmt.common.gui.views;

import java.awt.CardLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import portal.publishers.ConstantValue;
import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComboBoxField;
import portal.ui.widgets.ShowingBinder;

import unnamed.FilteredTextField;
import unnamed.FrequencyBandType;
import unnamed.LocalizedText;
import unnamed.Scope;

import syviza.definition.MibDefinitions;

import wmt.common.gui.utilities.FormRow;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The frequency rows of one path's link settings: the transmit frequency band, chosen in a combo
 * in expert and service mode and shown as text otherwise, and the transmit and receive frequency
 * ranges, each on two lines.
 */
final class LinkPluginConfigView3
{
    final FilteredTextField bandField;
    final ComboBoxField bandCombo;
    final CardLayout cardLayout;
    final JPanel cards;
    // Bound to the band and its combo flag; TextOrComboUpdater reads them only while both are ready.
    final ShowingBinder freqRangeChart;
    final JTextArea txFreqArea;
    final JTextArea rxFreqArea;
    private final List items;

    LinkPluginConfigView3(String s)
    {
        bandField = new FilteredTextField();
        bandCombo = new ComboBoxField();
        cardLayout = new CardLayout();
        cards = new JPanel(cardLayout);
        freqRangeChart = new ShowingBinder();
        txFreqArea = new JTextArea();
        rxFreqArea = new JTextArea();
        bandField.setName(new StringBuffer().append("LinkPluginConfigViewFrequencyBand").append(s).append(LocalizedText.textUpper.join(new String[0])).toString());
        txFreqArea.setName(new StringBuffer().append("LinkPluginConfigViewTxFrequency").append(s).append(LocalizedText.textUpper.join(new String[0])).toString());
        rxFreqArea.setName(new StringBuffer().append("LinkPluginConfigViewRxFrequency").append(s).append(LocalizedText.textUpper.join(new String[0])).toString());
        bandField.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
        bandField.setFocusable(false);
        bandField.setEditable(false);
        styleTextArea(txFreqArea);
        styleTextArea(rxFreqArea);
        cards.setOpaque(false);
        cards.add(bandField, "ShowTextCard");
        cards.add(bandCombo.getComponent(), "ShowComboCard");
        cardLayout.show(cards, "ShowTextCard");
        items = new ArrayList();
        items.add(new FormRow(LocalizedText.txFrequencyBandColon.join(new String[0]), cards));
        items.add(new FormRow(LocalizedText.txFrequencyColon.join(new String[0]), txFreqArea));
        items.add(new FormRow(LocalizedText.rxFrequencyColon.join(new String[0]), rxFreqArea));
    }

    /**
     * Text areas are styled as bordered, transparent, read-only displays of live values.
     */
    private static void styleTextArea(JTextArea area)
    {
        area.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        area.setOpaque(false);
        area.setFocusable(false);
        area.setEditable(false);
        area.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
    }

    /**
     * Binds the band rows to the scope's RF unit. The combo writes the chosen band back.
     */
    void bind(Scope scope)
    {
        ValueSource2 band = scope.withWrapper().queryWithRule(MibDefinitions.frequencyBand, FrequencyBandType.TYPE);
        // The band is chosen only where the path settings may be changed, in expert and service mode.
        boolean choose = wmt.common.app.AppMode.getInstance().isExpertMode() || wmt.common.app.AppMode.getInstance().isServiceMode();
        ValueSource2 comboFlag = new ConstantValue(Boolean.valueOf(choose));
        bandCombo.bind(new ConstantValue(Arrays.asList(new FrequencyBandType[] {FrequencyBandType.STANDARD, FrequencyBandType.NON_STANDARD})), band);
        freqRangeChart.bind(new Observable[] {band, comboFlag}, cards, new TextOrComboUpdater(this, band, comboFlag));
    }

    /**
     * The band, transmit and receive frequency rows, in that order.
     */
    List getItems()
    {
        return new ArrayList(items);
    }
}
