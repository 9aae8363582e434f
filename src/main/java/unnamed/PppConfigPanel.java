/*
 * Builds a Swing form for the PPP settings of one table row and binds its widgets to that row's
 * cells. The constructor creates every widget and lays it out once, placing a ColorSwatch beside
 * each main field and putting the header-compression fields in their own titled sub-panel.
 * initialize stores the table, session and index source, and it must run before setValue, which
 * reads all three. Each setValue call binds every widget to PublishedTableScalar views on the
 * chosen row. The multiplexing size fields also take the muxEnable cell, and the
 * header-compression fields the phcEnable cell. The ingress VID selector's state comes from four
 * VID cells combined with the session's routing type.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.config.ethernet.ce.ConfigWidget;
import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.ListRows;
import portal.publishers.MutableTable;
import portal.publishers.NumberConverter;
import portal.publishers.PublishedTableScalar;
import portal.publishers.ValueSource2;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.OptionGroupPanel;
import portal.ui.widgets.SpinnerFieldWidget;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.Definitions;

public final class PppConfigPanel implements ConfigWidget {
   /**
    * Set only by initialize. setValue calls queryFirst on it, so calling setValue first throws a
    * NullPointerException.
    */
   private Scope session;
   /**
    * Table holding the PPP settings. Every binding made in setValue reads and writes through
    * per-row, per-column views of this table.
    */
   MutableTable publisher;
   private final JPanel panel;
   /**
    * Null until initialize runs. Each initialize call replaces it with a new RendererColumn keyed
    * by PortKeys.biKey.
    */
   private RendererColumn bundleInfo;
   private final JLabel interfaceLabel;
   private final SpinnerFieldWidget mrruField;
   private final SelectorWidget fragmentSizeField;
   private final CheckBoxField acfcField;
   private final CheckBoxField pfcField;
   private final OptionGroupPanel conditionalField;
   private final CheckBoxField muxEnableField;
   private final SpinnerFieldWidget txFrameSizeField;
   private final SpinnerFieldWidget maxMuxFrameSizeField;
   private final SpinnerFieldWidget maxSubFrameSizeField;
   private final SpinnerFieldWidget maxSubFramesField;
   private final SelectorWidget ingressVidField;
   private final CheckBoxField phcEnableField;
   private final SpinnerFieldWidget phcMaxHeaderSizeField;
   private final SpinnerFieldWidget phcMaxTimeField;
   private final SpinnerFieldWidget phcMaxPeriodField;
   /**
    * Not read by this panel itself. It is handed unchanged to the ingress VID selector's
    * conditional binding.
    */
   private ValueSource2 indexSource;

   /**
    * Widgets are created here unbound. They show no row data until setValue binds them.
    */
   public PppConfigPanel() {
      new Insets(0, 0, 0, 0);
      // Placeholder text showing the ETH1 label. setValue rewrites it from the interface type
      // stored in the bound row.
      this.interfaceLabel = new JLabel("Interface: " + InterfaceType2.ETH1.getLabel());
      new JLabel("Name: ");
      this.mrruField = new SpinnerFieldWidget();
      this.fragmentSizeField = new SelectorWidget(ConfigParameter.FRAGMENT.getDescriptorText());
      this.acfcField = new CheckBoxField(ConfigParameter.ACFC.getLabel(), (String)null);
      this.pfcField = new CheckBoxField(ConfigParameter.PFC.getLabel(), (String)null);
      this.conditionalField = new OptionGroupPanel();
      this.muxEnableField = new CheckBoxField(ConfigParameter.MUX_ENABLE.getDescriptorText(), ConfigParameter.MUX_ENABLE.getDescriptorText());
      this.txFrameSizeField = new SpinnerFieldWidget();
      this.maxMuxFrameSizeField = new SpinnerFieldWidget();
      this.maxSubFrameSizeField = new SpinnerFieldWidget();
      this.maxSubFramesField = new SpinnerFieldWidget();
      this.ingressVidField = new SelectorWidget();
      new ManagedPanel();
      new ManagedPanel();
      new ManagedPanel();
      this.phcEnableField = new CheckBoxField(Messages.PHC_ENABLE_LABEL.format(new String[0]), (String)null);
      this.phcMaxHeaderSizeField = new SpinnerFieldWidget();
      this.phcMaxTimeField = new SpinnerFieldWidget();
      this.phcMaxPeriodField = new SpinnerFieldWidget();
      JPanel content = PanelFactory.createBorderPanel();
      content.setBorder(BorderFactory.createEtchedBorder());
      content.setLayout(new FormLayout());
      content.setBorder(BorderFactory.createEtchedBorder());
      content.add(this.interfaceLabel, new GridLayoutConstraints(0, 0, 6, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 6, 12), 0, 0));
      // Only the MRRU label gets its text here, with a trailing colon. The ingress VID caption
      // arrives later as a constant source in setValue.
      this.mrruField.getLabel().setText(ConfigParameter.MRRU.getDescriptorText() + ":");
      content.add(this.mrruField.getLabel(), new GridLayoutConstraints(0, 3, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 6, 12), 0, 0));
      content.add(this.mrruField.getComponent(), new GridLayoutConstraints(2, 3, 4, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 6, 12), 0, 0));
      // Each swatch receives this panel, the parameter it stands for and the same component that
      // was just added for that parameter.
      content.add(new ColorSwatch(this, ConfigParameter.MRRU, this.mrruField.getComponent()), new GridLayoutConstraints(6, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 6, 12), 0, 0));
      content.add(this.fragmentSizeField.getComponent(), new GridLayoutConstraints(0, 4, 6, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 6, 12), 0, 0));
      content.add(new ColorSwatch(this, ConfigParameter.FRAGMENT_SIZE, this.fragmentSizeField.getComponent()), new GridLayoutConstraints(6, 4, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 6, 12), 0, 0));
      content.add(this.acfcField.getComponent(), new GridLayoutConstraints(0, 5, 6, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 6, 12), 0, 0));
      content.add(new ColorSwatch(this, ConfigParameter.ACFC, this.acfcField.getComponent()), new GridLayoutConstraints(6, 5, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 6, 12), 0, 0));
      content.add(this.pfcField.getComponent(), new GridLayoutConstraints(0, 6, 6, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 6, 12), 0, 0));
      content.add(new ColorSwatch(this, ConfigParameter.PFC, this.pfcField.getComponent()), new GridLayoutConstraints(6, 6, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 6, 12), 0, 0));
      content.add(this.ingressVidField.getComponent(), new GridLayoutConstraints(0, 9, 6, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 6, 12), 0, 0));
      content.add(new ColorSwatch(this, ConfigParameter.INGRESS_VID, this.ingressVidField.getComponent()), new GridLayoutConstraints(6, 9, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 6, 12), 0, 0));
      // phcPanel stacks the enable checkbox above phcFields. phcFields pairs a label with a
      // spinner in the order header size, period, time, which is not the order in which the fields
      // are declared.
      ManagedPanel phcPanel = new ManagedPanel(new FormLayout());
      ManagedPanel phcFields = new ManagedPanel(new FormLayout());
      phcPanel.setBorder(PortalLookAndFeel.createTitledBorder(ConfigParameter.PHC_ENABLE.getLabel()));
      this.phcMaxHeaderSizeField.getLabel().setText(ConfigParameter.PHC_MAX_HEADER_SIZE.getDescriptorText());
      // A 100 by 25 minimum is set on both the spinner and its wrapping component, and only for
      // the header-size field.
      this.phcMaxHeaderSizeField.getSpinner().setMinimumSize(new Dimension(100, 25));
      this.phcMaxHeaderSizeField.getComponent().setMinimumSize(new Dimension(100, 25));
      phcFields.add(this.phcMaxHeaderSizeField.getLabel(), new GridLayoutConstraints(1, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(6, 6, 3, 3), 0, 0));
      phcFields.add(this.phcMaxHeaderSizeField.getComponent(), new GridLayoutConstraints(2, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 3, 3, 6), 0, 0));
      this.phcMaxPeriodField.getLabel().setText(ConfigParameter.PHC_MAX_PERIOD.getDescriptorText());
      phcFields.add(this.phcMaxPeriodField.getLabel(), new GridLayoutConstraints(1, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(3, 6, 3, 3), 0, 0));
      phcFields.add(this.phcMaxPeriodField.getComponent(), new GridLayoutConstraints(2, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 3, 3, 6), 0, 0));
      this.phcMaxTimeField.getLabel().setText(ConfigParameter.PHC_MAX_TIME.getDescriptorText());
      phcFields.add(this.phcMaxTimeField.getLabel(), new GridLayoutConstraints(1, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(3, 6, 3, 3), 0, 0));
      phcFields.add(this.phcMaxTimeField.getComponent(), new GridLayoutConstraints(2, 3, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 3, 3, 6), 0, 0));
      phcPanel.add(PanelFactory.createNorthPanel(this.phcEnableField.getComponent()), new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 0), 0, 0));
      phcPanel.add(phcFields, new GridLayoutConstraints(0, 1, 1, 1, 1.5D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 6, 6), 0, 0));
      content.add(phcPanel, new GridLayoutConstraints(0, 11, 10, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 6, 12), 0, 0));
      content.add(new SpacerPanel(), new GridLayoutConstraints(11, 12, 1, 1, 0.1D, 0.1D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 6, 12), 0, 0));
      content.setEnabled(false);
      this.panel = content;
   }

   /**
    * Stores the collaborators that setValue needs. Calling it again swaps them and creates a new
    * bundle-information column, but widgets that are already bound keep their old table until
    * setValue runs again.
    */
   public final void initialize(Scope session, MutableTable publisher, ValueSource2 indexSource) {
      this.session = session;
      this.publisher = publisher;
      this.indexSource = indexSource;
      this.bundleInfo = new RendererColumn("Bundle Information", PortKeys.biKey, false);
   }

   public final RendererColumn getBundleInfo() {
      return this.bundleInfo;
   }

   public final JComponent getComponent() {
      return this.panel;
   }

   /**
    * This widget supplies no binding, title, options or value of its own. Its data moves only
    * through the bindings that setValue creates.
    */
   public final ValueSource2 getBinding() {
      return null;
   }

   public final String getTitle() {
      return null;
   }

   public final Map getOptions() {
      return null;
   }

   public final void setSelected(Object value) {
   }

   public final Object getValue() {
      return null;
   }

   /**
    * The value argument is ignored, and only the cell's row is used. Every call creates new
    * bindings for all widgets on that row.
    */
   public final void setValue(Object value, TableCellRef cell) {
      // The row's interfaceType cell is cast to Count and mapped through its integer code to an
      // InterfaceType2. A null cell value throws a NullPointerException at intValue.
      IntHolder interfaceCode = (IntHolder)this.publisher.getValue(cell.getRow(), Definitions.interfaceType);
      this.interfaceLabel.setText(ConfigParameter.INTERFACE.getDescriptorText() + ": " + InterfaceType2.fromCode(interfaceCode.intValue()));
      int row = cell.getRow();
      // The spinner's bounds are fixed constants taken from ConfigParameter.MRRU. Its value comes
      // from the row's mrru cell.
      this.mrruField.bind(new ConstantValue(ConfigParameter.MRRU.getMin()), new ConstantValue(ConfigParameter.MRRU.getMax()), ConstantValue.DEFAULT_FORMAT, new PublishedTableScalar(this.publisher, row, Definitions.mrru));
      // The fragmentSize cell comes first here, followed by the minimum and maximum constants. The
      // row's fragmentSizeMax cell is passed as a fifth source.
      this.fragmentSizeField.bind(new PublishedTableScalar(this.publisher, row, Definitions.fragmentSize), new ConstantValue(ConfigParameter.FRAGMENT_SIZE.getMin()), new ConstantValue(ConfigParameter.FRAGMENT_SIZE.getMax()), ConstantValue.DEFAULT_FORMAT, new PublishedTableScalar(this.publisher, row, Definitions.fragmentSizeMax));
      this.acfcField.bind(new PublishedTableScalar(this.publisher, row, Definitions.acfc));
      this.pfcField.bind(new PublishedTableScalar(this.publisher, row, Definitions.pfc));
      PublishedTableScalar conditionalScalar = new PublishedTableScalar(this.publisher, row, Definitions.conditional);
      // The stored conditional number is converted through SequenceSize.descriptor. The option
      // group lists the long size before the short size and stacks them vertically.
      ConvertedValue conditionalValue = new ConvertedValue(conditionalScalar, new NumberConverter(SequenceSize.descriptor));
      ListRows conditionalRows = new ListRows(new SequenceSize[]{SequenceSize.longSize, SequenceSize.shortSize});
      this.conditionalField.setHorizontal(false);
      this.conditionalField.bind(conditionalRows, conditionalValue);
      this.muxEnableField.bind(new PublishedTableScalar(this.publisher, row, Definitions.muxEnable));
      // All four multiplexing spinners use the same muxEnable cell as an extra source, together
      // with PLAIN_FORMAT, so one checkbox cell drives all of them.
      this.txFrameSizeField.bindWithRange(new ConstantValue(ConfigParameter.TX_FRAME_SIZE.getMin()), new ConstantValue(ConfigParameter.TX_FRAME_SIZE.getMax()), ConstantValue.DEFAULT_FORMAT, new PublishedTableScalar(this.publisher, row, Definitions.txFrameSize), new PublishedTableScalar(this.publisher, row, Definitions.muxEnable), ConstantValue.PLAIN_FORMAT);
      this.maxMuxFrameSizeField.bindWithRange(new ConstantValue(ConfigParameter.MAX_MUX_FRAME_SIZE.getMin()), new ConstantValue(ConfigParameter.MAX_MUX_FRAME_SIZE.getMax()), ConstantValue.DEFAULT_FORMAT, new PublishedTableScalar(this.publisher, row, Definitions.maxMuxFrameSize), new PublishedTableScalar(this.publisher, row, Definitions.muxEnable), ConstantValue.PLAIN_FORMAT);
      this.maxSubFrameSizeField.bindWithRange(new ConstantValue(ConfigParameter.MAX_SUB_FRAME_SIZE.getMin()), new ConstantValue(ConfigParameter.MAX_SUB_FRAME_SIZE.getMax()), ConstantValue.DEFAULT_FORMAT, new PublishedTableScalar(this.publisher, row, Definitions.maxSubFrameSize), new PublishedTableScalar(this.publisher, row, Definitions.muxEnable), ConstantValue.PLAIN_FORMAT);
      this.maxSubFramesField.bindWithRange(new ConstantValue(ConfigParameter.MAX_SUB_FRAMES.getMin()), new ConstantValue(ConfigParameter.MAX_SUB_FRAMES.getMax()), ConstantValue.DEFAULT_FORMAT, new PublishedTableScalar(this.publisher, row, Definitions.maxSubFrames), new PublishedTableScalar(this.publisher, row, Definitions.muxEnable), ConstantValue.PLAIN_FORMAT);
      PublishedTableScalar ingressVidA = new PublishedTableScalar(this.publisher, row, Definitions.ingressVidA);
      PublishedTableScalar ingressVidB = new PublishedTableScalar(this.publisher, row, Definitions.ingressVidB);
      PublishedTableScalar ingressVidC = new PublishedTableScalar(this.publisher, row, Definitions.ingressVidC);
      PublishedTableScalar ingressVidD = new PublishedTableScalar(this.publisher, row, Definitions.ingressVidD);
      // PairEqualizer is evaluated over the C and D ingress VID cells only.
      FunctionPublisher ingressVidEqual = new FunctionPublisher(new PairEqualizer(this), new ValueSource2[]{ingressVidC, ingressVidD});
      ConstantValue rowConstant = new ConstantValue(row);
      // BooleanSync receives all four VID cells plus the row number wrapped as a constant.
      FunctionPublisher ingressVidState = new FunctionPublisher(new BooleanSync(this), new ValueSource2[]{ingressVidA, ingressVidB, ingressVidC, ingressVidD, rowConstant});
      // Only the first routingType entry from the session is used, converted with
      // RoutingType.PPP_MODE.
      ConvertedValue routingMode = new ConvertedValue(this.session.queryFirst(Definitions.routingType), new NumberConverter(RoutingType.PPP_MODE));
      // EnabledStateFunction yields false only when the routing mode is VID_ROUTING and the state
      // is true. For example, VID_ROUTING with a false state still gives true.
      FunctionPublisher ingressVidEnabled = new FunctionPublisher(new EnabledStateFunction(this), new ValueSource2[]{ingressVidState, routingMode});
      // The caption is the INGRESS_VID descriptor text plus a colon, passed as a constant source.
      // The index source from initialize is passed through here.
      this.ingressVidField.bindConditional(ingressVidState, ingressVidEnabled, new ConstantValue(ConfigParameter.INGRESS_VID.getMin()), new ConstantValue(ConfigParameter.INGRESS_VID.getMax()), ConstantValue.DEFAULT_FORMAT, ingressVidEqual, this.indexSource, new ConstantValue(ConfigParameter.INGRESS_VID.getDescriptorText() + ":", (byte)0));
      this.phcEnableField.bind(new PublishedTableScalar(this.publisher, row, Definitions.phcEnable));
      ConstantValue headerSizeDescription = new ConstantValue(ConfigParameter.PHC_MAX_HEADER_SIZE.getDescription(), (byte)0);
      // Unlike the multiplexing spinners, each header-compression spinner takes the phcEnable cell
      // plus a constant holding its parameter's description.
      this.phcMaxHeaderSizeField.bindWithRange(new ConstantValue(ConfigParameter.PHC_MAX_HEADER_SIZE.getMin()), new ConstantValue(ConfigParameter.PHC_MAX_HEADER_SIZE.getMax()), ConstantValue.DEFAULT_FORMAT, new PublishedTableScalar(this.publisher, row, Definitions.phcMaxHeaderSize), new PublishedTableScalar(this.publisher, row, Definitions.phcEnable), headerSizeDescription);
      ConstantValue maxTimeDescription = new ConstantValue(ConfigParameter.PHC_MAX_TIME.getDescription(), (byte)0);
      this.phcMaxTimeField.bindWithRange(new ConstantValue(ConfigParameter.PHC_MAX_TIME.getMin()), new ConstantValue(ConfigParameter.PHC_MAX_TIME.getMax()), ConstantValue.DEFAULT_FORMAT, new PublishedTableScalar(this.publisher, row, Definitions.phcMaxTime), new PublishedTableScalar(this.publisher, row, Definitions.phcEnable), maxTimeDescription);
      ConstantValue maxPeriodDescription = new ConstantValue(ConfigParameter.PHC_MAX_PERIOD.getDescription(), (byte)0);
      this.phcMaxPeriodField.bindWithRange(new ConstantValue(ConfigParameter.PHC_MAX_PERIOD.getMin()), new ConstantValue(ConfigParameter.PHC_MAX_PERIOD.getMax()), ConstantValue.DEFAULT_FORMAT, new PublishedTableScalar(this.publisher, row, Definitions.phcMaxPeriod), new PublishedTableScalar(this.publisher, row, Definitions.phcEnable), maxPeriodDescription);
   }
}
