package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.diagnostics.ethernet.EthernetWidgetFactory;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

/**
 * The port filter of the Ethernet diagnostics page: a panel for the ports of the table, shown only
 * while the visibility source holds true.
 */
public final class EthernetFilterPanel {
  private final JPanel panel = new JPanel(new BorderLayout());
  private final ShowingBinder binder = new ShowingBinder();
  private final PortTableFactory ports;
  private final ValueSource2 visible;
  private final EthernetWidgetFactory widgets;

  public EthernetFilterPanel(PortTableFactory ports, ValueSource2 visible, EthernetWidgetFactory widgets) {
    this.ports = ports;
    this.visible = visible;
    this.widgets = widgets;
    binder.bind(visible, panel, new Refreshable3() {
      public void getSources() {
        updateVisibility();
      }
    });
  }

  final void updateVisibility() {
    panel.setVisible(Boolean.TRUE.equals(visible.getValue()));
  }

  public final JComponent getComponent() {
    return panel;
  }
}
