/*
 * Shows a grid for the eight queues: a leading decimal column keyed by disabledValue, then one
 * ValueColumn per queue that reads and writes the given flag column for its queue index. The grid
 * has no source until bind wraps a table in an OverrideTable that derives disabledValue from each
 * row's instance, and optionally drives dispatcher from the given dispatchers.
 */
package portal.config.ethernet.ce;

import java.awt.Dimension;

import javax.swing.JComponent;

import portal.publishers.Column;
import portal.publishers.ColumnAccessor2;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.OverrideTable;
import portal.publishers.PublishedValue;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.ui.widgets.BoundWidget;

import unnamed.Callback;
import unnamed.ValueColumn;
import unnamed.DecimalColumnEditor;
import unnamed.IntHolder;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.MultiLineHeaderRenderer;
import unnamed.CacheOptions;

import syviza.definition.ProductNames;

/**
 * Provides a panel which allows a flag to be reconfigured for each of the
 * eight queues.
 */
public final class QueueConfigPanel implements BoundWidget
  {
  /**
   * Create a panel which will allow the queue flags to be changed.
   * 
   * @param lowLatency A column which holds the flag for each queue.
   */
  public QueueConfigPanel (Column lowLatency)
    {
    // Instance field initializers run before the constructor body, so COUNT_AXIS already holds 10
    // here.
    grid = new Callback (null, CacheOptions.createDefault().withLimit(COUNT_AXIS));
    
    grid.addColumn (new DecimalColumnEditor (Messages.queueHeader.format (new String[0]), disabledValue));
    grid.getComponent().setPreferredSize (new Dimension (100, 100));

    // Counting down adds the columns from Q7 to Q0; those two end queues get a second header line
    // with a note, which MultiLineHeaderRenderer displays.
    for (int loop = 7 ; loop >= 0 ; loop--)
      {
      String title = "Q" + loop;
      if (loop == 0)
        title += "\n" + Messages.firstQueueNote.format (new String[0]);
      else if (loop == 7)
        title += "\n" + Messages.lastQueueNote.format (new String[0]);
        
      grid.addColumn (new ValueColumn (title, new IntHolder(loop), lowLatency, dispatcher,
        LocalizedText.queueRowText.format (new String[] {ProductNames.device.getName()})));
      }
    
    grid.addDependencies (new Observable [] {dispatcher});
    MultiLineHeaderRenderer.install (grid.getTable());
    }
  
  public void bind (Table source, ValueSource2 dispatchers)
    {
    OverrideTable overrides = new OverrideTable (source);
    
    overrides.putOverride (disabledValue,
      new ColumnAccessor2 (Table.instanceColumn, new ToBIMapper (this)));
    
    // With null dispatchers, dispatcher is left unbound.
    if (dispatchers != null)
      dispatcher.bindWith (new PortCountUpdater (this, dispatchers), dispatchers);
    
    // Setting the source last means the grid sees the override already in place.
    grid.setSource (overrides);
    }

  public JComponent getComponent()
    {
    return grid.getComponent();
    }

  private int COUNT_AXIS = 10;
  private static final Column disabledValue = new NamedColumn (false);

  private final Callback grid;
  final PublishedValue dispatcher = new PublishedValue();

  }
