/*
 * Builds the Ethernet ports panel: a titled panel holding one table whose rows come from a
 * CombinedTable of three port scalars, a state column that combines two state scalars through
 * ConsensusFunction, and a cached ready value under a local column key. Warnings computed from the
 * port configuration table feed the table's message area, and an action column hands the ready
 * value to ActionCellListener. The ready and offline values are bound to the panel through
 * ShowingBinder with a ShowingListener.
 */
package portal.config.ethernet.ce;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.DifferencePublisher;
import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.ResultCache;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.ShowingBinder;

import unnamed.ActionCell2;
import unnamed.BooleanBox;
import unnamed.Callback;
import unnamed.ConsensusFunction;
import unnamed.DecimalColumnEditor;
import unnamed.EditableTableCell;
import unnamed.Messages;
import unnamed.PanelFactory;
import unnamed.RenderedColumn2;
import unnamed.Scope;
import unnamed.PublisherValueMap;
import unnamed.CacheOptions;
import unnamed.ValueSourceFactory;

import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.MibObjects;

/**
 * Create the Ethernet Ports Panel.
 */
public final class EthernetPortPanel implements ComponentProvider
  {
  /**
   * Static, so every panel shares one cache; getOrCreate keyed by context and portsCachedValue
   * lets panels for the same context reuse a single ready publisher.
   */
  private static ResultCache cache = new ResultCache();

  /**
   * Local column keys not backed by a MIB object: falseValue carries the ready value into the
   * combined table and the editable cell, and trueValue keys the action column.
   */
  private static final Column falseValue = new NamedColumn (false);
  private static final Column trueValue = new NamedColumn (true);

  public EthernetPortPanel (Scope context)
    {
    CacheOptions source = new CacheOptions (null, false, false, false, true, 0, true, false);
    
    table = new Callback (source);
    
    panel = PanelFactory.createPanel();
    
    binder = new ShowingBinder ();
    
    // Warnings derived from the port configuration table.
    
    CePortAndChannelTable.CePortConfigTable config = PortConfigFactory
      .createPortConfigTable (context);
      
    // Recomputed from config through ConfigWarningEvaluator and attached as the table's message
    // source further down.
    FunctionPublisher warnings = new FunctionPublisher (new ConfigWarningEvaluator(this, config), config);
    
    Scope internal = context.getInternalScope();
    
    PublisherValueMap builder = PublisherValueMap.of(internal,
      MibObjects.portsFirstColumn, MibObjects.portsSecondColumn, MibObjects.portsThirdColumn);
    
    // Add a column that combines the two state values.
    
    builder.put (MibObjects.portsSecondState,
      new FunctionPublisher (new ConsensusFunction(BooleanBox.valueOf(false)),
      internal.getScalar(MibObjects.portsFirstState), internal.getScalar(MibObjects.portsSecondState)));
    
    ValueSource2 offline = ValueSourceFactory.create (internal,
      new OfflineCheck(this), new OfflineFallback(this));
    
    DifferencePublisher ready = cache.getOrCreate (
      context.getContext(), MibObjects.portsCachedValue, offline);
    
    // Putting ready under falseValue is what makes the editable cell keyed by falseValue show it.
    builder.put (falseValue, ready);
    
    // This local shadows the table field, so the Callback is reached as this.table below.
    CombinedTable table = new CombinedTable (builder);
    
    this.table.addColumn (new RenderedColumn2
      (Messages.portsFirstHeader.format (new String[0]), MibObjects.portsFirstColumn, true));
      
    this.table.addColumn (new RenderedColumn2
      (Messages.portsStateHeader.format (new String[0]), MibObjects.portsSecondState, true));
      
    this.table.addColumn (new RenderedColumn2
      (Messages.portsSecondHeader.format (new String[0]), MibObjects.portsSecondColumn, true));
      
    this.table.addColumn (new DecimalColumnEditor
      (Messages.portsThirdHeader.format (new String[0]), MibObjects.portsThirdColumn, 1, 100));
      
    this.table.addColumn (new EditableTableCell
      (Messages.portsCachedHeader.format (new String[0]), falseValue, false, 10, 4));
      
    ActionCell2 action = new ActionCell2 ("", trueValue);
    
    action.setLabel (Messages.portsActionLabel);
    
    action.setWidth (100, false);
    action.setListener (new ActionCellListener(this, ready));
    
    this.table.addColumn (action);
    
    this.table.setSource (table);
    // Using the normal background as the selection background keeps selected rows looking
    // unselected.
    this.table.getTable().setSelectionBackground(this.table.getTable()
      .getBackground());
    
    this.table.setMessageSource(warnings);
    
    panel.setBorder (PortalLookAndFeel.createTitledBorder(Messages.portsPanelTitle.format (new String[0])));
    panel.add (this.table.getComponent());
    
    binder.bind (new Observable [] {ready, offline}, panel,
      new ShowingListener(this, offline, ready));
    }

  public JComponent getComponent()
    {
    return panel;
    }
  
  private final Callback table;
  private final JPanel panel;
  private final ShowingBinder binder;
  }
