/*
 * Builds a port configuration panel: a table controller bound to a port publisher, with columns
 * for interface id, name, tributaries, protocol, an edit popup and link status, under a title
 * label. Two binders tie the routing mode, the enabled flag and the port count limits to helper
 * updaters on the root panel. The panel also tracks which port ids from 5 to 112 rows already
 * hold, so allocatePort can hand out the lowest free id. It records the routing type chosen in any
 * combo box whose events reach actionPerformed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import syviza.definition.LinkState;

public final
class PortConfigPanel
   implements ActionListener, portal.ui.widgets.ComponentProvider
{
   final Controller table;

   private final OrderedColumnModel columnModel = new OrderedColumnModel();
   
   private final PortTableModel tableModel = new PortTableModel();

   /**
    * Last routing type chosen through actionPerformed; starts as IPV4.
    */
   RoutingType mode = RoutingType.IPV4;
   
   IntHolder count = IntHolder.TWO;
   
   /**
    * Port ids already held by table rows, filled by resetPortMaps and by allocatePort.
    */
   Map valueMap = new HashMap();
   
   /**
    * Candidate port ids still free; resetPortMaps refills it with 5 to 112 before removing the ids
    * that rows use.
    */
   Map pendingValues = new HashMap();

   TributaryPanel spinner;

   Scope context;

   final portal.publishers.ForwardingPublisher publishers;
   
   private portal.ui.widgets.ShowingBinder statusWidget = new portal.ui.widgets.ShowingBinder();
   
   private PppConfigPanel infoWidget = new PppConfigPanel();
   
   private portal.publishers.ValueSource2 enabledFlag;
   
   portal.ui.widgets.ShowingBinder formWidget = new portal.ui.widgets.ShowingBinder();
   
   protected JLabel titleLabel = new JLabel(wmt.common.gui.utilities.Icons.titleIcon.getIcon());
                                       
   private JComponent rootPanel = PanelFactory.createBorderPanel();


   public
   PortConfigPanel(Scope context)
    {
          publishers = PortTableModel.createPublisher(context);
          enabledFlag = PortTableModel.createEnabledFlag(context);

         // The controller is created before the spinner because the spinner is built on the
         // controller's view.
         table = new Controller(createAlarmHandler(), new AcceptAllFilter(this));

         spinner = new TributaryPanel(table.getView(), 100, 8);

         table.setStateRefresher(new StateRefresher(this));
         table.setResetUpdater(new ResetUpdater(this));
        
          this.context = context;
            
          this.table.bind(publishers, portal.publishers.ConstantValue.NONE, true);
            
          this.spinner.initialize(context, publishers);
         
          // enabledFlag is replaced by the flag taken from the bound publisher, and that is the
          // one passed to infoWidget and to the mode binder below.
          enabledFlag = PortTableModel.enabledFlagOf(publishers);
            
          infoWidget.initialize(context, publishers, enabledFlag);
            
          this.table.getView().getTable().setColumnModel(columnModel);
            
          // Add the Interface-Id column
          this.table.addColumn(new EditableTableCell(ConfigParameter.INTERFACE.getLabel(), PortTableModel.interfaceKey, false).withWidth(0, false), 10,
                 portal.publishers.ConstantValue.NONE);
            
          // Add the Name Column
          this.table.addColumn(new EditableTableCell(ConfigParameter.NAME.getLabel(),
                  syviza.definition.MibDefinitions.portName, true).withWidth(100, true));

          // Add Tributary spinner
          this.table.addColumn(spinner.getTribFilter().withWidth(80, false));
          this.table.addColumn(spinner.getSelectedTribsPanel());

          // Add Protocol column
          this.table.addColumn(infoWidget.getBundleInfo().withWidth(250, true));

          // Add Edit button
          this.table.addColumn(new portal.config.ethernet.ce.CeEditPopup("", PortTableModel.editKey, null, null, null,
                                            infoWidget, this.table.getView().getTable(), publishers)
                          .getValueEditor().withWidth(0, false));

          this.table.addColumn(new IconTableColumn(LocalizedText.ok.format(new String[0]), PortTableModel.statusKey, LinkState.TYPE));

          portal.publishers.ValueSource2 valueSource = context.queryFirst(syviza.definition.MibDefinitions.routingMode);

          // statusWidget binds the routing-mode source and the enabled flag to rootPanel, with a
          // ModeSelectionUpdater that receives the same routing-mode source.
          statusWidget.bindAll(new portal.publishers.Observable[]
          {
                                valueSource,
                                enabledFlag
                        }, rootPanel, new ModeSelectionUpdater(this, valueSource));

          portal.publishers.ValueSource2 lowerBound = new PublisherBuilder(context).build(syviza.definition.Attributes.lowerBound);
          portal.publishers.ValueSource2 upperBound = new PublisherBuilder(context).build(syviza.definition.Attributes.upperBound);

          // formWidget binds the upper and lower bound sources and the port publisher to
          // rootPanel; CountLimitUpdater takes the upper bound before the lower.
          formWidget.bindAll(new portal.publishers.Observable[]
          {
                                lowerBound,
                                upperBound,
                                publishers
                        }, rootPanel, new CountLimitUpdater(this, upperBound, lowerBound));
          
          // Add title heading to panel
          
          rootPanel.add(PanelFactory.createWestPanel(titleLabel), "North");

          rootPanel.add(this.table.getComponent());

          this.table.getComponent().setSize(2, 2);
   }

   /**
    *  Initialize the saved and pending port maps.
    */

   final void resetPortMaps()
      {
         valueMap.clear();
         pendingValues.clear();

        // Add all candidate port ids to pending values
        for(int i = 0; i < 108; i++)
         pendingValues.put(new IntHolder(i + 5), new Integer(i + 5));

        // then remove the ones that exist
         Callback item = table.getView();
         // Each row's IF_TYPE value is treated as its port id. The removal needs IntHolder's
         // equals and hashCode to compare by value, since the keys here are new instances.
         for (int size = item.getRows().size(), i = 0; i < size; i++)
          {
                IntHolder k = (IntHolder) publishers.getValueAt(i, syviza.definition.MibDefinitions.IF_TYPE);
                pendingValues.remove(k);
                valueMap.put(k, IntBox.boxInt(k.intValue()));
          }
   }

   /**
    *  Moves the lowest free port id from the pending to the saved map and
    *  returns it, or null when none is free.
    */

   final IntHolder allocatePort()
      {
         // The maps are rebuilt from the current rows on every call, so calling again before a row
         // takes the id returns the same one: with rows holding 5 and 6, each call returns 7.
         resetPortMaps();
         for(int i = 0; i < 108; i++)
            {
               IntHolder id = new IntHolder(i + 5);
               if(pendingValues.containsKey(id))
                  {
                     pendingValues.remove(id);
                     valueMap.put(id, new Integer(i + 5));
                     return id;
                  }
            }
         // Null means rows hold all 108 ids.
         return null;
      }

   final portal.alarms.alarmactions.RowSource createAlarmHandler()         
      {  
         return new AlarmActionBuilder(this);  
      }

   public JComponent getComponent()
      {
          return(rootPanel);
      }
   
   /** The port table, as getPublisher. */
   public portal.publishers.Table getTable()
      {
         return publishers;
      }

   // the interface a new bundle takes: the lowest port id that no row holds
   static IntHolder currentCount(PortConfigPanel panel)
      {
         return panel.allocatePort();
      }

   public portal.publishers.ForwardingPublisher getPublisher()
      {
         return publishers;
      }
   
   public void actionPerformed(ActionEvent e)
      {
         // A source that is not a JComboBox, or an item that is not a RoutingType, throws
         // ClassCastException; an empty selection sets mode to null.
         JComboBox cb = (JComboBox)e.getSource();
         mode = (RoutingType)cb.getSelectedItem();
      }
}
