package unnamed;

import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * A class used to hold and lay out the cells within a grid.
 *
 */
public final class CellContainer extends JPanel {

  private ConnectorLayout layout = new ConnectorLayout();

  /**
   * Creates a <code>CellContainer</code>, sets the layout 
   * to a <code>ConnectorLayout</code>.
   */
  public CellContainer()
  {
    super();
    setLayout(this.layout);
  }

  /**
   * Paints the connectors of the layout.
   *
   * @param parent the panel to paint for
   * @param g the graphics to paint with
   */
  public final void paintPanel(JPanel parent, Graphics2D g)
  {
    this.layout.paintConnectors(parent, g);
  }
}
