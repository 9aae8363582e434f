/*
 * Property-change listener that, on any event it receives, calls
 * DividerPersistence.restoreDividers with its owner, split pane and saved layout; the event itself
 * is never inspected.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JSplitPane;

final class SplitPaneListener implements PropertyChangeListener 
{
  private JSplitPane splitPane;

  private PreferenceNode savedLayout;

  private DividerPersistence owner;

  SplitPaneListener(DividerPersistence owner, JSplitPane splitPane, PreferenceNode savedLayout) 
  {
    this.owner = owner;
    this.splitPane = splitPane;
    this.savedLayout = savedLayout;
  }

  public final void propertyChange(PropertyChangeEvent event) 
  {
    DividerPersistence.restoreDividers(this.owner, this.splitPane, this.savedLayout);
  }
}
