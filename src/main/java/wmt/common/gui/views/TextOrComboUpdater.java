/*
 * Refresh hook that works only while the owner's frequency range chart is active. It then copies
 * the band source's display text into the band field and shows the combo card when the flag source
 * is true, otherwise the text card.
 */
package wmt.common.gui.views;

import unnamed.FrequencyBandType;
import unnamed.Refreshable3;

import portal.publishers.ValueSource2;

final class TextOrComboUpdater implements Refreshable3 {
  private ValueSource2 labelSource;
  private ValueSource2 comboFlagSource;
  private LinkPluginConfigView3 owner;

  TextOrComboUpdater(LinkPluginConfigView3 owner, ValueSource2 labelSource, ValueSource2 comboFlagSource) {
    this.owner = owner;
    this.labelSource = labelSource;
    this.comboFlagSource = comboFlagSource;
  }

  public final void getSources() {
    if (owner.freqRangeChart.isActive()) {
      owner.bandField.setText(((FrequencyBandType) labelSource.getValue()).getDisplayText());
      owner.cardLayout.show(owner.cards, ((Boolean) comboFlagSource.getValue()).booleanValue() ? "ShowComboCard" : "ShowTextCard");
    }
  }
}
