/*
 * Refresh hook that sets the owner's dualMode only when the filtered flag source is editable and
 * holds true, then asks the owner to update its visibility.
 */
package wmt.common.gui.views;

import portal.publishers.FilteredPublisher;

import unnamed.Refreshable3;

final class ValueChangeUpdater implements Refreshable3 {
  private FilteredPublisher flagSource;
  private LinkPluginConfigView owner;

  ValueChangeUpdater(LinkPluginConfigView owner, FilteredPublisher flagSource) {
    this.owner = owner;
    this.flagSource = flagSource;
  }

  public final void getSources() {
    owner.dualMode = flagSource.isEditable() && ((Boolean) flagSource.getValue()).booleanValue();
    owner.updateVisibility();
  }
}
