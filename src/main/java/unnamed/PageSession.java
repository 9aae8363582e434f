package unnamed;

import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;
import portal.ui.widgets.DataView;

/**
 * What a page shows for one selected context: the map of unit types by context, the target that
 * the chosen context is published to, and the view refreshed after each change.
 */
final class PageSession {
  final ValueSource2 unitTypesByContext;
  final PublishedValue contextTarget;
  final DataView view;

  PageSession(ValueSource2 unitTypesByContext, PublishedValue contextTarget, DataView view) {
    this.unitTypesByContext = unitTypesByContext;
    this.contextTarget = contextTarget;
    this.view = view;
  }
}
