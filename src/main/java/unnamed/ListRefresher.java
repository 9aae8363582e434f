package unnamed;

import java.util.List;

import portal.publishers.ValueSource2;

final class ListRefresher implements Refreshable3 {
  private ValueSource2 model;
  private ListContainer container;

  ListRefresher(ListContainer dialog, ValueSource2 src) {
    container = dialog;
    model = src;
  }

  public final void getSources() {
    // The panel is cleared even when the model has no value, which leaves it empty.
    container.panel.removeAll();

    if (model.isPresent()) {
      container.setItems((List)model.getValue());
    }
  }
}
