/*
 * Assembles the transmit protection view. It holds a row of module panels for the protection node
 * and its two slot sides, arrows drawn between them on a transparent overlay, a strip with the
 * live TX Online value and the TX and RX control widgets, and a row of loopback and module status
 * values. Every builder method shares the selector node (children slot A and slot B) and the two
 * ValueBinding fields, so both bindings must exist before any arrow is made. Each arrow and its
 * icon label are tied, through HierarchyWatcher, to a comparison between a control value and that
 * arrow's OperationKind.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ChoiceValue;
import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.NumberConverter;
import portal.publishers.ValueSource2;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.ContextId;
import wmt.common.framework.DefinitionKind;
import wmt.common.framework.AlarmDefinition;
import wmt.common.framework.ModelNode;
import wmt.common.framework.Severity;
import wmt.common.framework.ContextSide;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.MibDefinitions;

public final class TxStatusPanel
    implements PanelProvider
{

  public TxStatusPanel(PublisherSource publishersource, HierarchyNode hierarchynode, ModelNode modelnode)
  {
    IconResource resource = Icons.linkStatusIcon;
    // The link icon is scaled to 16 by 16 pixels.
    statusIcon = new ImageIcon(resource.getIcon(this, false).getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH));
    root = new ManagedPanel(new FormLayout());
    topPanel = new ManagedPanel(new OverlayLayout());
    ledPanel = new ManagedPanel(new AbsoluteLayout());
    context = publishersource;
    model = new Scope(context, hierarchynode);
    selector = new HierarchyNode(ContextId.prot0, Messages.protectionLabel.format(new String[0]));
    selector.addChild(new HierarchyNode(ContextId.slot1a, LocalizedText.slotALabel.format(new String[0])));
    selector.addChild(new HierarchyNode(ContextId.slot1b, LocalizedText.slotBLabel.format(new String[0])));
    // Presence check on slot1. The same source later feeds the watcher on the control strip, the
    // status widgets of every child after the first, and every status caption.
    txOnlineSource = new PresenceCheck(new Scope(publishersource, new HierarchyNode(ContextId.slot1))).getPublisher();
    // Live TX Online value resolved on the selector and converted through OperationKind.typeKey.
    // It feeds the label widget and the choice used by the secondary arrows.
    liveValues = new ConvertedValue(context.resolveQuery(ResourceRequest.ofHolderDeferred(selector, MibDefinitions.protFaultTxOnline)), new NumberConverter(OperationKind.typeKey));
    // Each status pairs a manual setting with its path setting on the selector. Each ValueBinding
    // exposes an aggregate that the arrows, the listeners and the DeviceInfo widgets read.
    primaryStatus = new ConnectionKey2(selector, MibDefinitions.protFaultManualTxOnline, MibDefinitions.protFaultManualPathTxOnline);
    primaryLed = new ValueBinding(primaryStatus, context);
    secondaryStatus = new ConnectionKey2(selector, MibDefinitions.protFaultManualRxSource, MibDefinitions.protFaultManualPathRxSource);
    secondaryLed = new ValueBinding(secondaryStatus, context);
    LayoutOptions vo = (new LayoutOptions()).withoutScrolling();
    // Shared base options: no scrolling, not resizable, 350 wide at the default height. The two
    // side panels also drop movability, while the main panel keeps it.
    LayoutOptions layoutoptions = vo.withoutResizable().withSize(350, LayoutOptions.DEFAULT_SIZE.height);
    ModulePanel container = new ModulePanel(model, layoutoptions);
    LayoutOptions layoutoptions1 = layoutoptions.withoutMovable();
    ModulePanel container2 = new ModulePanel(model.withFramework(ContextId.odu1.withSide(ContextSide.A)), layoutoptions1);
    ModulePanel container3 = new ModulePanel(model.withFramework(ContextId.odu1.withSide(ContextSide.B)), layoutoptions1);
    buildChannelList();
    CellRow cellrow = new CellRow(selector, new ViewContainer[] {
        container, container2, null, container3
    }, 2, layoutoptions.withSpacing(40));
    // The grouped wrapper is 100 taller than the default height.
    LayoutOptions layoutoptions2 = layoutoptions.withGrouped().withSize(350, LayoutOptions.DEFAULT_SIZE.height + 100);
    ColorUtil colorutil = new ColorUtil(model.getContext(), model, new ViewContainer[] {
        cellrow
    }, layoutoptions2, 0);
    // The LED layer is added to the overlay first, which puts it on top in Swing's paint order. It
    // is not opaque, so the module panels show through around the arrows and icons.
    ledPanel.setOpaque(false);
    topPanel.add(ledPanel);
    topPanel.add(colorutil.getComponent());
    // The overlay takes its preferred size from the module row, so the LED layer covers the same
    // area.
    topPanel.setPreferredSize(colorutil.getComponent().getPreferredSize());
    // Primary arrows run below, from side A and from side B to the main panel, tagged SINGLE and
    // DOUBLE. They read secondaryLed, so that binding must already be built.
    primaryLinkA = createPrimaryLink(container2, container, OperationKind.SINGLE);
    primaryLinkB = createPrimaryLink(container3, container, OperationKind.DOUBLE);
    ValueSource2 secondaryAggregate = secondaryLed.getAggregate();
    (new ShowingBinder()).bind(secondaryAggregate, root, new SecondaryLedListener(this, secondaryAggregate));
    ledPanel.add(primaryLinkA);
    ledPanel.add(primaryLinkB);
    // Secondary arrows run above, from the main panel to each side, and read primaryLed, the
    // reverse of the primary arrows' pairing.
    secondaryLinkA = createSecondaryLink(container, container2, OperationKind.SINGLE);
    secondaryLinkB = createSecondaryLink(container, container3, OperationKind.DOUBLE);
    ValueSource2 primaryAggregate = primaryLed.getAggregate();
    (new ShowingBinder()).bind(primaryAggregate, root, new PrimaryLedListener(this, primaryAggregate));
    ledPanel.add(secondaryLinkA);
    ledPanel.add(secondaryLinkB);
    ManagedPanel managedpanel;
    (managedpanel = new ManagedPanel(new FormLayout())).add(topPanel, (new GridConstraints(0, 0, (byte)0)).span(2, 1).insets(padding).build());
    managedpanel.add(new JLabel("TX Online"), (new GridConstraints(0, 1, (byte)0)).insets(padding).build());
    LabelWidget labelwidget;
    (labelwidget = new LabelWidget(liveValues)).setValueFont(PortalLookAndFeel.getFont("LiveDataValues"));
    labelwidget.setForeground(OperationKind.DOUBLE.getColor());
    labelwidget.getComponent().setBorder(BorderFactory.createLineBorder(Color.GRAY));
    managedpanel.add(labelwidget.getComponent(), (new GridConstraints(1, 1, (byte)0)).insets(padding).build());
    DeviceInfo deviceinfo = new DeviceInfo(null, primaryLed, LocalizedText.txControlLabel, 'T');
    managedpanel.add(deviceinfo.getLabelComponent(), (new GridConstraints(0, 2, (byte)0)).insets(padding).build());
    managedpanel.add(deviceinfo.getPanel(), (new GridConstraints(1, 2, (byte)0)).build());
    DeviceInfo deviceinfo1 = new DeviceInfo(null, secondaryLed, LocalizedText.rxControlLabel, 'R');
    managedpanel.add(deviceinfo1.getLabelComponent(), (new GridConstraints(0, 3, (byte)0)).insets(padding).build());
    managedpanel.add(deviceinfo1.getPanel(), (new GridConstraints(1, 3, (byte)0)).build());
    root.add(managedpanel, (new GridConstraints(0, 0, (byte)0)).margins(0, 0, 0, 36).build());
    new HierarchyWatcher(txOnlineSource, root, managedpanel);
    addLedRows();
    // A growing spacer at 9,9, past every cell used above, takes up the remaining room in root.
    root.add(new SpacerPanel(), (new GridConstraints(9, 9, (byte)0)).grow().build());
  }

  private ValueSource2 buildChannelList()
  {
    ValueSource2 dd = context.resolveQuery(ResourceRequest.ofHolder(new HierarchyNode(ContextId.slot1, LocalizedText.eventStatesLabel.format(new String[0])), MibDefinitions.eventPackedStates));
    // Copying the registry collection lets the loop below remove entries without altering the
    // registry's own collection.
    ArrayList arraylist = new ArrayList(ObjectDefinitionRegistry.getInstance().getCollectionFor(wmt.common.framework.UnitType.IDU, DefinitionKind.event));
    // keep only enabled definitions of informational severity
    for (Iterator iterator = arraylist.iterator(); iterator.hasNext();)
    {
      AlarmDefinition definition = (AlarmDefinition)iterator.next();
      if (!definition.isEnabled() || !definition.getSeverity().includes(Severity.INFORMATIONAL))
        iterator.remove();
    }

    // The filtered definitions go to RuleSelector, which converts the packed event states read for
    // slot1.
    return new ConvertedValue(dd, new RuleSelector(this, arraylist));
  }

  private LinkArrow createPrimaryLink(ModulePanel viewcontainer, ModulePanel viewcontainer1, OperationKind operationkind)
  {
    ValueSource2 constantvalue = ConstantValue.of(operationkind);
    LinkArrow gs = LinkArrow.createBelow(viewcontainer, viewcontainer1, new Point(0, 8), darkColor, textColor, null);
    // The arrow's watcher compares this kind with a choice between the secondary aggregate and the
    // arrow's own constant kind. The icon label compares with the secondary aggregate alone.
    new HierarchyWatcher(EqualityFunction.combinePair(operationkind, new ChoiceValue(new ValueSource2[] {
        secondaryLed.getAggregate(), constantvalue
    })), root, gs);
    JLabel jlabel = createLinkLabel(gs);
    new HierarchyWatcher(EqualityFunction.combinePair(operationkind, secondaryLed.getAggregate()), root, jlabel);
    return gs;
  }

  private LinkArrow createSecondaryLink(ModulePanel viewcontainer, ModulePanel viewcontainer1, OperationKind operationkind)
  {
    LinkArrow gs = LinkArrow.createAbove(viewcontainer, viewcontainer1, new Point(0, -8), darkColor, lightColor, null);
    // Secondary arrows choose between the primary aggregate and the live TX Online value, while
    // their labels compare only with the primary aggregate.
    new HierarchyWatcher(EqualityFunction.combinePair(operationkind, new ChoiceValue(new ValueSource2[] {
        primaryLed.getAggregate(), liveValues
    })), root, gs);
    JLabel jlabel = createLinkLabel(gs);
    new HierarchyWatcher(EqualityFunction.combinePair(operationkind, primaryLed.getAggregate()), root, jlabel);
    return gs;
  }

  private JLabel createLinkLabel(LinkArrow gs)
  {
    // Each icon label sits on the LED layer and its size is set by hand. AWT calls the component
    // listener on the arrow whenever the arrow moves, resizes, shows or hides.
    JLabel jlabel = new JLabel(statusIcon);
    ledPanel.add(jlabel);
    jlabel.setSize(jlabel.getPreferredSize());
    gs.addComponentListener(new CenteredLabelListener(this, gs, jlabel));
    return jlabel;
  }

  private void addLedRows()
  {
    HierarchyNode ahierarchynode[] = selector.getChildren();
    ManagedPanel managedpanel = new ManagedPanel(new FormLayout());
    // i is the second coordinate of each caption and editor pair. With two children, loopback
    // lands at 0, slot A status at 1 and slot B status at 2; captions use first coordinate 0 and
    // editors 1.
    int i = 0;
    // Digital loopback is read from the first child, slot A, only.
    ValuePanel valuepanel = new ValuePanel(context, ahierarchynode[0], null, MibDefinitions.rmFaultDigitalLoopback, LocalizedText.digitalLoopbackLabel, 'G', true);
    managedpanel.add(valuepanel.getLabel(), (new GridConstraints(0, 0, (byte)0)).alignStart().insets(padding).build());
    JComponent jcomponent = valuepanel.getEditor();
    managedpanel.add(jcomponent, (new GridConstraints(1, i++, (byte)0)).build());
    for (int j = 0; j < ahierarchynode.length; j++)
    {
      HierarchyNode hierarchynode = ahierarchynode[j];
      ValuePanel valuepanel1 = new ValuePanel(context, hierarchynode, null, MibDefinitions.moduleStatus, LocalizedText.moduleStatusLabel, 'M');
      managedpanel.add(valuepanel1.getLabel(), (new GridConstraints(0, i, (byte)0)).alignStart().insets(padding).build());
      managedpanel.add(valuepanel1.getEditor(), (new GridConstraints(1, i++, (byte)0)).build());
      // Only children after the first get a watcher on txOnlineSource, so slot A's status widgets
      // are not tied to it.
      if (j != 0)
        new HierarchyWatcher(txOnlineSource, managedpanel, valuepanel1.getLabel(), valuepanel1.getEditor());
      // ConditionalSelector uses txOnlineSource to choose the caption. The choice is between the
      // slot text (first module text for slot A, other module text afterwards) and the plain
      // module status label.
      String s = j != 0 ? LocalizedText.otherModuleText.format(new String[0]) : LocalizedText.firstModuleText.format(new String[0]);
      String s1 = LocalizedText.moduleStatusLabel.format(new String[0]);
      valuepanel1.getCaption().bind(new FunctionPublisher(txOnlineSource, new ConditionalSelector(), new ConstantValue(s, (byte)0), new ConstantValue(s1, (byte)0)));
    }

    root.add(managedpanel, (new GridConstraints(1, 0, (byte)0)).span(1, 2).build());
  }

  public final JPanel getPanel()
  {
    return root;
  }

  /**
   * Both arrow kinds use darkColor, but the next colour differs: primary arrows take textColor
   * (black) and secondary arrows take lightColor (white).
   */
  private static final Color darkColor;
  private static final Color textColor;
  private static final Color lightColor;
  private static final Insets padding = new Insets(6, 6, 6, 6);
  private final ManagedPanel root;
  private final PublisherSource context;
  private final HierarchyNode selector;
  private final ValueSource2 txOnlineSource;
  private final JPanel topPanel;
  private final JPanel ledPanel;
  private final ValueSource2 liveValues;
  private final ConnectionKey2 primaryStatus;
  private final ValueBinding primaryLed;
  private final ConnectionKey2 secondaryStatus;
  private final ValueBinding secondaryLed;
  private final Icon statusIcon;
  private final Scope model;
  LinkArrow primaryLinkA;
  LinkArrow primaryLinkB;
  LinkArrow secondaryLinkA;
  LinkArrow secondaryLinkB;

  static 
  {
    darkColor = Color.BLACK;
    textColor = Color.BLACK;
    lightColor = Color.WHITE;
  }
}
