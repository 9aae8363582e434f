/*
 * Builds the form rows of a terminal configuration view, each row a widget bound to
 * publisher-backed value sources. buildTabs runs six section builders in a fixed order. Each
 * builder returns an empty list when the capability says the scope lacks the object it depends on,
 * so only supported settings get rows. The constructor derives shared sources from the capability,
 * the scope and a ReportTableModel, and the section builders read these and the model. Visibility
 * of most widgets is tied to a condition through HierarchyWatcher, with container as the watched
 * hierarchy. buildStatusTab also assigns filter and dropdown.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import portal.publishers.BooleanAnd;
import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.OperationScalar;
import portal.publishers.OverrideTable;
import portal.publishers.PublishedTableScalar;
import portal.publishers.PublisherRegistry;
import portal.publishers.StringConcat;
import portal.publishers.SwitchPublisher;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboBoxField;
import portal.ui.widgets.DropdownWidget;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.ShowingBinder;
import portal.ui.widgets.SpinnerFieldWidget;
import wmt.common.framework.ContextId;
import wmt.common.framework.ProtectionMode;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.FormRow;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.AccessRight;
import syviza.definition.CapacityType;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;
import syviza.definition.ObjectDef;
import syviza.definition.SynceArtMode;
import syviza.definition.SynceArtOutput;
import syviza.definition.SynceArtSource;

public final class TabListBuilder {
  /**
   * Built from the same capability and scope. It supplies most of the tables, counts, states and
   * filter results the sections read.
   */
  final ReportTableModel model;
  
  /**
   * Together with synchTable, this comes from SynchChannels for this scope. The status section
   * observes both and binds them to its panel.
   */
  final ValueSource2 synchValue;
  
  final Table synchTable;
  
  /**
   * Publisher of the table refresh counter, defaulting to zero. It is passed as the refresh source
   * of both tables in the channel section.
   */
  final ValueSource2 flagSource;

  /** The circuit type the terminal shows, which the slot configuration of a setting must match. */
  final ValueSource2 shownState;

  /** The count of candidate rows from which the channel table lists only the flagged ones. */
  final ValueSource2 selectedSource;

  /** The modem's frequency, modulation, configuration and rows that the status tab reads. */
  final PanelState panelState;
  
  /**
   * Assigned only by buildStatusTab when bandwidth is supported; until then, and otherwise, it
   * stays null.
   */
  DropdownWidget dropdown;

  /**
   * Assigned together with dropdown in buildStatusTab. The OwnerReloader listener is attached
   * right after.
   */
  private FilterController filter;

  /**
   * Choices offered by the modulation combo, in this order. Neither adaptive kind is among them.
   */
  private static final syviza.definition.ModulationType[] modulationTypes = {
    syviza.definition.ModulationType.QPSK,
    syviza.definition.ModulationType.QAM_16,
    syviza.definition.ModulationType.QAM_64
  };

  /**
   * Decides which sections are built, and creates each object publisher together with its default
   * value.
   */
  private final CapabilityMatch capability;
  
  private final Scope scope;

  /**
   * Hierarchy watched by the HierarchyWatchers. Its background is also copied onto the channel
   * table.
   */
  private final JComponent container;

  /**
   * Override columns of the channel detail table. Both are computed from the capability modulation
   * column, and their names come from localized messages.
   */
  private static final Column clearFlag = new NamedColumn(Messages.clearFlagName.join(new String[0]), false);

  private static final Column resetFlag = new NamedColumn(Messages.resetFlagName.join(new String[0]), false);


  /**
   * model must be built before selectedSource and panelState, since both read from it. In
   * panelState, the configured rows are the model table, the candidate rows are its filter result,
   * and the filter is a constant SetFrequencyFilter. Each publisher is given a fallback value:
   * zero frequency, ModulationType.NONE or CapacityType.none.
   */
  public TabListBuilder(CapabilityMatch factory, Scope scope, JComponent container) {
    this.capability = factory;
    this.scope = scope;
    this.model = new ReportTableModel(factory, scope);
    this.container = container;
    this.flagSource = this.capability.publisher(this.scope, MibDefinitions.tableRefreshCounter, IntHolder.ZERO);
    this.synchValue = SynchChannels.valueFor(this.scope);
    this.synchTable = SynchChannels.tableFor(this.scope);
    this.shownState = SynchChannels.circuitTypeSource(this.scope);
    this.selectedSource = this.model.getInitialCount();
    this.panelState = new PanelState(
      this.model.getTable(),
      this.model.getFilterResult(),
      new ConstantValue(new SetFrequencyFilter(), (byte) 0),
      this.capability.publisher(this.scope, MibDefinitions.rfConfigFreqRx, IntHolder.ZERO),
      this.capability.publisher(this.scope, MibDefinitions.unityRmConfigModulation, ModulationType.NONE),
      this.capability.publisher(this.scope, MibDefinitions.unityRmConfigCapabilityCapacity, CapacityType.none));
  }

  /**
   * The modem state the status tab shows: the configured rows and the candidate rows, the
   * receive frequency with the filter of the frequencies supported, the modulation and the
   * capacity configuration.
   */
  static final class PanelState {
    private final Table rows;
    private final Table table;
    private final ValueSource2 filter;
    private final ValueSource2 frequency;
    private final ValueSource2 modulation;
    private final ValueSource2 configuration;

    /**
     * Stores the six references as given; the getters return them unchanged.
     */
    PanelState(Table rows, Table table, ValueSource2 filter, ValueSource2 frequency,
               ValueSource2 modulation, ValueSource2 configuration) {
      this.rows = rows;
      this.table = table;
      this.filter = filter;
      this.frequency = frequency;
      this.modulation = modulation;
      this.configuration = configuration;
    }

    Table getRows() {
      return this.rows;
    }

    Table getTable() {
      return this.table;
    }

    ValueSource2 getFilter() {
      return this.filter;
    }

    ValueSource2 getFrequency() {
      return this.frequency;
    }

    ValueSource2 getModulation() {
      return this.modulation;
    }

    ValueSource2 getConfiguration() {
      return this.configuration;
    }
  }

  /**
   * Passes a frequency the terminal has set: a positive number of kHz; zero means none is set.
   */
  private static final class SetFrequencyFilter implements ObjectFilter {
    /**
     * Only a Number whose int value is above zero passes. For example, Integer 5000 passes, while
     * 0, a Double of 0.5 (int value 0), the String "5000" and null all fail.
     */
    public final boolean applies(Object frequency) {
      return frequency instanceof Number && ((Number) frequency).intValue() > 0;
    }
  }
  
  /**
   * Derives a source through a ContainsSelector that holds both sources and the fallback. Both
   * sources are also given to FunctionPublisher as its inputs.
   */
  private ValueSource2 combine(ValueSource2 modeSource, ValueSource2 valueSource, Object fallback) {
    return FunctionPublisher.of(new ContainsSelector(this, modeSource, valueSource, fallback), modeSource, valueSource);
  }

  /**
   * The combo sits at the west edge. The label added without a constraint goes to the BorderLayout
   * center and takes the remaining width. The watcher ties the panel to showCondition within
   * container.
   */
  private JPanel buildPanel(ComboBoxField combo, ValueSource2 showCondition) {
    JPanel panel = PanelFactory.createBorderPanel();    
    panel.add(combo.getComponent(), BorderLayout.WEST);
    panel.add(new JLabel(LocalizedText.emptyString.join(new String[0])));
    new HierarchyWatcher(showCondition, this.container, panel);
    
    return panel;
  }
  
  /**
   * The call order fixes the order of the rows. Each call builds new widgets and bindings, and a
   * second call also reassigns filter and dropdown.
   */
  public List buildTabs() {
    List tabs = new ArrayList();

    tabs.addAll(this.buildStatusTab());

    tabs.addAll(this.buildBandwidthTab());
    
    tabs.addAll(this.buildChannelParameterTab());

    tabs.addAll(this.buildConfigParameterTab());    

    tabs.addAll(this.buildSynchTab());
    
    tabs.addAll(this.buildArtSettingsTab());

    return tabs;
  }
  
  /**
   * True only for ADAPTIVE and ADAPTIVE_2. For example, QPSK fails both inequalities' negation:
   * the condition is true, so the result is false.
   */
  public static boolean isEditableKind(syviza.definition.ModulationType kind) {
    return kind != syviza.definition.ModulationType.ADAPTIVE && kind != syviza.definition.ModulationType.ADAPTIVE_2 ? false : true;
  }

  /**
   * Built only when the bandwidth object is supported. Two labels share a white panel: label in
   * the center and bwLabel at the east edge.
   */
  private List buildStatusTab() {
    List fields = new ArrayList();
    if(this.capability.supports(
      this.scope, 
      MibDefinitions.unityRmConfigBandwidth
    )) {
    	
      JLabel label = new JLabel();
      JLabel bwLabel = new JLabel();
      
      JPanel panel = new JPanel(new BorderLayout());
      panel.setBackground(Color.WHITE);
      panel.add(label, BorderLayout.CENTER);
      panel.add(bwLabel, BorderLayout.EAST);
      // Puts the label's text to the left of its icon.
      label.setHorizontalTextPosition(SwingConstants.LEFT);
        
      ShowingBinder binder = new ShowingBinder();
      ValueTable rowState = this.model.getRowState();

      // The same lazy source instance goes both into the observed list and to the
      // DetailsRefresher.
      ValueSource2 sourceState = ReportTableModel.lazyOf(this.model.getSource());
      Observable[] observed = 
        new Observable[]{
          rowState,
          this.synchValue,
          this.synchTable,
          SlotProtectionManager.getInstance(this.scope),
          this.model.getInitialCount(),
          this.model.getFlagCount(),
          this.model.getLimitCount(),
          this.model.getCachedState(),
          this.model.getTable(),
          sourceState,
        };
      
      // Binds the ten observed sources to label, with a DetailsRefresher that is given both
      // labels, the binder, rowState and sourceState.
      binder.bindAll(
        observed,
        label,
        new DetailsRefresher(this, label, bwLabel, binder, rowState, sourceState)
      );
      
      TreeDialog.bind(panel, rowState, this.synchValue);
      // Etched outer border, with 3 pixels of padding on the left and right inside it.
      panel.setBorder(
        BorderFactory.createCompoundBorder(
          BorderFactory.createEtchedBorder(),
          BorderFactory.createEmptyBorder(0, 3, 0, 3)
        )
      );


      // Whether the terminal access right is held, evaluated in the terminal framework context.
      ValueSource2 limitSource = 
        (new PublisherBuilder(this.scope.withFramework(ContextId.terminal))).hasRight(
          AccessRight.terminal
        );
      
      SlotProtectionManager protectionManager = SlotProtectionManager.getInstance(this.scope);
      
      // Together with the two channel descriptor providers below, this feeds the condition given
      // to the FilterController.
      ValueSource2 fieldScope =
        ObjectBinding.activeFlag(this.scope);
        
      ValueSource2 channelType1 = 
        CircuitBuilder
          .createDescriptorProvider(
            this.scope,
            PortPublisher.defaultPort,
            ChannelType2.CHANNEL_1
          );
          
      ValueSource2 channelType2 = 
        CircuitBuilder
          .createDescriptorProvider(
            this.scope,
            PortPublisher.defaultPort,
            ChannelType2.CHANNEL_2
          );
      
      // The condition takes maxPair of two parts. The first is a switch on fieldScope between
      // "either channel descriptor" and FALSE, with the unavailable text appended. The second is
      // minPair of the lazy scope and readyState.
      this.filter = new FilterController(
        this.model,
        this.synchValue,
        limitSource,
        this.synchTable,
        protectionManager,
        ConditionSpec.maxPair(
          ConditionSpec.appendText(
            SwitchPublisher.create(
              fieldScope,
              ConditionHelper.anyOf(
                channelType1, 
                channelType2
              ),
              ConstantValue.FALSE
            ),
            Messages.unavailableText.join(new String[0])
          ),
          ConditionSpec.minPair(
            ReportTableModel.lazyOf(this.scope),
            FilterController.readyState
          )
        )
      );
      
      // The filter's component opens from the status panel, and the host is what the form row and
      // the layout below use.
      this.dropdown = new DropdownWidget(this.filter.getComponent(), panel);
      
      // Row 0 holds the panel, filling both ways; row 1 holds the dropdown host, filling
      // horizontally. The view, the host and the panel are tied to the model's limit source.
      ManagedPanel view = new ManagedPanel(new FormLayout());
      new HierarchyWatcher(
        this.model.getLimitSource(), 
        view, 
        this.dropdown.getHost(), 
        panel);
        
      this.filter.addListener(new OwnerReloader(this));
      view.add(panel, new GridConstraints(0, 0, (byte) 0).fill().build());
      view.add(this.dropdown.getHost(), new GridConstraints(1, 0, (byte) 0).fillX().build());
      
      // The dropdown host is passed as the row's second component, alongside the view.
      fields.add(
        new FormRow(
          Messages.statusTitle.join(new String[0]), 
          78, 
          view, 
          this.dropdown.getHost()
        )
      );
    }

    return fields;
  }
  
  /**
   * Built only when modulation is supported. The combo offers the three modulationTypes and edits
   * the modulation publisher, whose default is NONE.
   */
  private List buildBandwidthTab() {
    List fields = new ArrayList();
    
    if(this.capability.supports(
      this.scope, 
      MibDefinitions.unityRmConfigModulation
    )) {

      ValueSource2 modulationSource =
        this.capability.publisher(
          this.scope, 
          MibDefinitions.unityRmConfigModulation, 
          ModulationType.NONE
        );

      ConstantValue options =
        new ConstantValue(
          Arrays.asList(TabListBuilder.modulationTypes),
          (byte) 0
        );

      ComboBoxField combo =
        new ComboBoxField(
          null, 
          options, 
          modulationSource
        );

      // The combo's visibility is tied to whether the model's flag count equals
      // ModulationType.ADAPTIVE.
      new HierarchyWatcher()
        .watchExcluding(
          EqualityFunction.equal(ModulationType.ADAPTIVE, this.model.getFlagCount()), 
          this.container, 
          combo.getComponent()
        );
      
      fields.add(
        new FormRow(
          Messages.modulationTitle.join(new String[0]),
          85,
          combo.getComponent(), 
          combo.getCombo()
        )
      );
    }

    return fields;
  }
  
  /**
   * Built only when the channel table object is supported; supportsAll is given a one-element
   * array. The upper table lists the model's filter result with a rendered modulation column.
   */
  private List buildChannelParameterTab() {
    List fields = new ArrayList();

    if(this.capability.supportsAll(
      this.scope, 
      new ObjectDef[] { 
        MibDefinitions.channelTable
      }
    )) {
      TableWidget channelTableWidget = new TableWidget(this.model.getFilterResult(), false);
      
      JTable table = channelTableWidget.getTable();

      channelTableWidget.addRenderedColumn(
        new RenderedColumn(
          Messages.modulationColumnTitle.join(new String[0]), 
          MibDefinitions.unityRmConfigCapabilityModulation, 
          new StatusCellRenderer2(this)
        )
      );
      
      // Copies the container background and turns off grid lines, row selection and focus, so the
      // table reads as a plain list.
      table.setBackground(this.container.getBackground());
      table.setShowHorizontalLines(false);
      table.setShowVerticalLines(false);
      table.setRowSelectionAllowed(false);
      table.setFocusable(false);
      channelTableWidget.getComponent().setBorder(BorderFactory.createEtchedBorder());
      channelTableWidget.setRefreshSource(this.flagSource);

      JPanel tablePanel = new JPanel(new FormLayout());
      tablePanel.add(
        channelTableWidget.getComponent(), 
        new GridConstraints(0, 0, (byte) 0).fill().build()
      );
      
      // Adds two computed columns to the model's filter state, both derived from the capability
      // modulation column. clearFlag uses a NodeValueMapper and resetFlag uses a ValueConverter2.
      OverrideTable overrideTable = 
        new OverrideTable(
          this.model.getFilterState()
        );
      
      overrideTable.addColumn(
        TabListBuilder.clearFlag, 
        MibDefinitions.unityRmConfigCapabilityModulation, 
        new NodeValueMapper(this)
      );
      
      overrideTable.addColumn(
        TabListBuilder.resetFlag, 
        MibDefinitions.unityRmConfigCapabilityModulation, 
        new ValueConverter2(this)
      );

      // The editable detail table has a selection check column, editors for the two override flags
      // and an editor for the model's secondary key.
      TableWidget details = 
        new TableWidget(overrideTable, true);
      
      details.addCheckColumn(
        new RenderedColumn2(
          LocalizedText.selected.join(new String[0]), 
          Model.selected, 
          true
        )
      );
      
      details.addEditorColumn(
        new TableCellRendererEditor(
          Messages.modulationColumnTitle, 
          TabListBuilder.clearFlag
        )
      );

      details.addEditorColumn(
        new TableCellRendererEditor(
          Messages.resetColumnTitle, 
          TabListBuilder.resetFlag
        )
      );
      
      details.addEditorColumn(
        new TableCellRendererEditor(
          Messages.unitSuffix, 
          ReportTableModel.secondaryKey, 
          4
        )
      );
      
      // Like the upper table, it refreshes from flagSource. It also filters its rows through a
      // ThresholdFilter.
      details.getTable().setRowSelectionAllowed(false);
      details.setRefreshSources(new Observable[] { this.flagSource });
      details.setFilter(new ThresholdFilter(this));
      
      // The detail table opens as a dropdown from the channel table. Its host goes in row 1 of
      // tablePanel, filling vertically.
      DropdownWidget dropDown = 
        new DropdownWidget(
          details.getComponent(), 
          channelTableWidget.getComponent(), 
          true
        );
      
      tablePanel.add(
        dropDown.getHost(), 
        new GridConstraints(1, 0, (byte) 0).fillY().build()
      );
      
      fields.add(
        new FormRow(
          Messages.channelTableTitle.join(new String[0]),
          85, 
          tablePanel, 
          dropDown.getHost()
        )
      );
      
      ComboBoxField modVariations = 
        new ComboBoxField();
      
      Table filterState = this.model.getFilterState();
      
      // The options are recomputed by a SortedValueCollector whose input is the model's filter
      // state. The selected value is bound to the model's size state.
      modVariations.setSource(
        new FunctionPublisher(
          new SortedValueCollector(this, filterState), 
          filterState
        ), 
        this.model.getSizeState()
      );
      
      fields.add(
        new FormRow(
          LocalizedText.referenceModulationColon.join(new String[0]), 
          0, 
          modVariations.getComponent(), 
          modVariations.getCombo()
        )
      );
      
      // Ties both tablePanel and the reference-modulation combo to the primary key of the model's
      // control state.
      new HierarchyWatcher().watchExcluding(
        new PublishedTableScalar(
          this.model.getControlState(), 
          ReportTableModel.primaryKey
        ), 
        this.container, 
        tablePanel, 
        modVariations.getComponent()
      );
      
      SynchChannels.valueFor(this.scope);
    }
    
    return fields;
  }
  
  /**
   * Built only when the channel enable object is supported. It shows two read-only labels taken
   * from the model's control state.
   */
  private List buildConfigParameterTab() {
    List fields = new ArrayList();
    
    if(this.capability.supports(
      this.scope, 
      MibDefinitions.channelEnabled)) {

      ValueTable channelTableConfig = 
        this.model.getControlState();

      PublishedTableScalar bandwiths =
        new PublishedTableScalar(channelTableConfig, MibDefinitions.channelBandwidth);
      
      PublishedTableScalar relativeBw =
        new PublishedTableScalar(channelTableConfig, MibDefinitions.relativeBandwidth);

      PublishedTableScalar actualBw =
        new PublishedTableScalar(channelTableConfig, MibDefinitions.actualBandwidth);
        
      // Combines configured, relative and actual bandwidth into the text that BandwidthLabel pairs
      // with the actual bandwidth.
      PortLabelOperator otrLabel = 
        new PortLabelOperator(
          this.scope,
          bandwiths,
          relativeBw,
          actualBw
        );

      BandwidthLabel portLabel = 
        new BandwidthLabel(
          new OperationScalar(otrLabel),
          actualBw
        );

      JComponent bandwith = 
        new LabelWidget(new OperationScalar(portLabel)).getComponent();

      // Shows the secondary key followed by a space and the unit suffix; for example, a key of 12
      // reads "12" plus the space and suffix.
      ValueSource2 serviceChannel = 
        StringConcat.concatOf(
          new PublishedTableScalar(
            this.model.getControlState(), 
            ReportTableModel.secondaryKey
            ), 
          " ", 
          Messages.unitSuffix.join(new String[0])
          );
      
      JComponent channelLabel = 
        new LabelWidget(serviceChannel).getComponent();
      
      // The bandwidth title gets a trailing space. The channel title below has an empty string
      // appended, so it is unchanged.
      fields.add(
        new FormRow(
          new StringBuffer().append(Messages.bandwidthTitle.join(new String[0])).append(" ").toString(),
          bandwith
        )
      );

      fields.add(
        new FormRow(
          new StringBuffer().append(Messages.channelTitle.join(new String[0])).append("").toString(), 
          channelLabel
        )
      );
      
      // Both labels are tied to the configEditable publisher, which defaults to false.
      new HierarchyWatcher().watchExcluding(
        this.capability.publisher(
          this.scope,
          MibDefinitions.configEditable,
          CalendarFormatter.toBoolean(false)
        ), 
        this.container, 
        bandwith, 
        channelLabel
      );      
    }
            
    return fields;
  }

  /**
   * Built only when the SyncE ART mode object is supported. It yields three rows in this order:
   * mode, output and source.
   */
  private List buildArtSettingsTab() {
    List fields = new ArrayList();

    if(this.capability.supports(
        this.scope, 
        MibDefinitions.synceArtMode)) {
      
    
      ComboBoxField formatCombo = new ComboBoxField();

      ValueSource2 formatSource =
        this.capability.publisher(
          this.scope, 
          MibDefinitions.synceArtMode,
          SynceArtMode.off
        );

      // Pairs the model's filtered limit with the "not supported" text.
      ValueSource2 notSupportedText =
        ConditionSpec.concatText(
          this.model.getFilteredLimit(), 
          LocalizedText.artTxSyncNotSupported.join(new String[0])
        );

      // Compares the slot protection state of the scope with PROTECTED.
      ValueSource2 protectedState =
        EqualityFunction.combinePair(
          ProtectionMode.PROTECTED,
          SlotProtectionManager.createChildSource(this.scope));

      ValueSource2 editableText = ConditionSpec
        .minPair(
          notSupportedText, 
          new PublisherBuilder(this.scope).rightHint(AccessRight.configure)
        );

      // Combines, through minPair, a ConditionalText over protection and the current mode with the
      // editability text. This value is passed as the disabling text of the mode combo.
      ValueSource2 disabledText =
        ConditionSpec.minPair(
          new FunctionPublisher(
            new ConditionalText(this, protectedState, formatSource), 
            protectedState, 
            formatSource
          ), 
          editableText
        );
        
      List offOnly =
        Arrays.asList(
          new SynceArtMode[]{
            SynceArtMode.off
          }
        );

      // Switches, on protectedState, between a list holding only off and the full list of
      // SynceArtMode values.
      ValueSource2 formatConstraints =
        SwitchPublisher.ofValues(
          protectedState, 
          offOnly, 
          new ArrayList(
            SynceArtMode.descriptor
              .getValues()
          )
        );

      ValueSource2 showCondition =
        PublisherDelegate
          .combine(
            this.scope, 
            new DefaultTimeResolver(this),
            new BooleanAnd()
          );

      formatCombo.setLiteral(
        formatConstraints, 
        formatSource, 
        disabledText
      );

      JPanel formatPanel =
        this.buildPanel(
          formatCombo, 
          showCondition
        );

      ComboBoxField txCombo = 
        new ComboBoxField();

      ComboBoxField rxCombo = 
        new ComboBoxField();

      ValueSource2 sourceOptions = 
        ReportTableModel.mapField(
          this.scope, 
          MibDefinitions.synceArtSourceOptions
        );

      // Source choices are derived from the current mode and the scope's source options, with DPP
      // as the fallback. Output choices below follow the same pattern, with dpp as the fallback.
      ValueSource2 sourceChoices = 
        this.combine(
          formatSource, 
          sourceOptions, 
          SynceArtSource.DPP
        );

      ValueSource2 outputOptions =
        ReportTableModel.mapField(
          this.scope,
          MibDefinitions.synceArtOutputOptions
        );

      ValueSource2 outputChoices =
        this.combine(
          formatSource, 
          outputOptions, 
          SynceArtOutput.dpp
        );
        
      // The transmit row's condition is a choice among three sources. The first is showCondition
      // paired with the negated disabled text. The second checks the mode against Transmit and
      // ssmAuto. The third wraps the source options with a limit of 2.
      ValueSource2 txHidden =
        SwitchPublisher.ofCondition(
          showCondition,
          ConditionSpec.negateValue(disabledText)
        );

      ValueSource2 txModes =
        Filters
          .chainFiltersReversed(
            formatSource, 
            ConstantValue.ofArray(
              new SynceArtMode[]{
                SynceArtMode.Transmit,
                SynceArtMode.ssmAuto
              }
            )
          );
          
      ValueSource2 txFiltered =
        Filters
          .wrapFilterLimited(
            sourceOptions, 2
          );
          
      ValueSource2 txShowCondition =
        SwitchPublisher.ofChoice(
          txHidden,
          txModes,
          txFiltered
        );

      JPanel txPanel =
      	this.buildPanel(
          txCombo, 
          txShowCondition
        );
      
      // Built like the transmit condition, but with receive instead of Transmit, and with the
      // output options instead of the source options.
      ValueSource2 rxHidden =
        SwitchPublisher.ofCondition(
          showCondition,
          ConditionSpec.negateValue(disabledText)
        );

      ValueSource2 rxModes =
        Filters
          .chainFiltersReversed(
            formatSource, 
            ConstantValue.ofArray(
              new SynceArtMode[]{
                SynceArtMode.receive,
                SynceArtMode.ssmAuto
              }
            )
          );
          
      ValueSource2 rxShowCondition =
        SwitchPublisher.ofChoice(
          rxHidden,
          rxModes,
          Filters.wrapFilterLimited(outputOptions, 2)
        );

      JPanel rxPanel =
        this.buildPanel(
          rxCombo,
          rxShowCondition
        );

      // txCombo edits synceArtSource, defaulting to ART_BUS; rxCombo edits synceArtOutput,
      // defaulting to artBus.
      txCombo.setSource(
        sourceChoices, 
        this.capability.publisher(
          this.scope, 
          MibDefinitions.synceArtSource, 
          SynceArtSource.ART_BUS
        )
      );
        
      rxCombo.setSource(
        outputChoices, 
        this.capability.publisher(
          this.scope, 
          MibDefinitions.synceArtOutput, 
          SynceArtOutput.artBus
        )
      );

      // Titles here use joinPaths rather than join. The rx panel's row comes before the tx panel's
      // row.
      List entries =
        new ArrayList(); 

      entries.add(
        new FormRow(
          LocalizedText.artMode.joinPaths(new String[0]),
          69,
          formatPanel, 
          formatCombo.getCombo()
        )
      );

      entries.add(
        new FormRow(
          LocalizedText.artOutput.joinPaths(new String[0]), 
          0,
          rxPanel, 
          rxCombo.getCombo()
        )
      );
        
      entries.add(
        new FormRow(
          LocalizedText.artSource.joinPaths(new String[0]), 
          0,
          txPanel, 
          txCombo.getCombo()
        )
      );


      fields.addAll(entries);
    }
    
    return fields;
  }

  /**
   * Holds two independent sections, so it returns zero, one or two rows. The enable checkbox needs
   * channelEnabled, and the alignment spinner needs alignmentOffset.
   */
  private List buildSynchTab() {
    List fields = new ArrayList();

    if(this.capability.supports(
        this.scope, 
        MibDefinitions.channelEnabled)) {
      // Created with no texts; the text is bound below from checkBoxText.
      CheckBoxField checkBox = new CheckBoxField((String) null, (String) null);
      // The checked state combines the channel enable publisher, the scope's current state with
      // ResourceStatus.enabled and the combined config value. False is used as both fallbacks.
      ValueSource2 status =
        PublisherRegistry.createRaw(
          EnableStatePublisher.create(
            this.scope, 
            Messages.enableStatusName, 
            this.capability.publisher(
              this.scope, 
              MibDefinitions.channelEnabled, 
              CalendarFormatter.toBoolean(false)), 
            EnableStatePublisher.currentState(this.scope),
            ResourceStatus.enabled
          ),
          ConfigPanel.buildCombinedValue(this.scope),
          CalendarFormatter.toBoolean(false),
          CalendarFormatter.toBoolean(false)
        );

      ValueSource2 filteredLimit = 
        ConnectionMonitor.createLimitSource(
          this.scope
        );

      // When the active flag is set, this follows the channel 1 descriptor; otherwise it is FALSE.
      ValueSource2 channelBusy = 
        SwitchPublisher.create(
          ObjectBinding.activeFlag(this.scope), 
          CircuitBuilder
            .createDescriptorProvider(
              this.scope,
              PortPublisher.defaultPort,
              ChannelType2.CHANNEL_1
            ), 
            ConstantValue.FALSE
        );

      ValueSource2 checkBoxText = 
        SwitchPublisher.ofValues(
          channelBusy, 
          Messages.busyCheckBoxText.join(new String[0]), 
          Messages.defaultCheckBoxText.join(new String[0])
        );
      
      // The checkbox is enabled only while filteredLimit holds and the channel is not busy. Its
      // text switches between the busy text and the default text.
      checkBox.bindAll(
        status, 
        LogicalAnd.and(
          filteredLimit, 
          BooleanInverter.inverted(channelBusy)
        ), 
        checkBoxText, 
        true
      );
      
      // Captures the current foreground before the ColorUpdater is bound to filteredLimit and
      // status.
      Color foreground = 
        checkBox.getCheckBox().getForeground(); 

      new ShowingBinder().bindAll(
        new Observable[]{
          filteredLimit, 
          status
        }, 
        checkBox.getComponent(),
        new ColorUpdater(
          this, 
          foreground, 
          filteredLimit, 
          checkBox, 
          status
        )
      );

      // Ties the checkbox to the configEditable publisher, which defaults to false.
      new HierarchyWatcher(
        this.capability.publisher(
          this.scope,
          MibDefinitions.configEditable,          
          CalendarFormatter.toBoolean(false)),
        this.container,
        checkBox.getComponent()
      );

      fields.add(
        new FormRow(
          Messages.enableTitle.join(new String[0]), 
          0,
          checkBox.getComponent(), 
          checkBox.getCheckBox()
        )
      );
    }

    if(this.capability.supports(
        this.scope, 
        MibDefinitions.alignmentOffset)) {
      // The spinner covers 0 to 255 in steps of 1. It edits alignmentOffset through a
      // ByteValueConverter and is enabled by channelEnabled.
      SpinnerFieldWidget alignmentOffset = 
        new SpinnerFieldWidget();
          
      ValueSource2 unlimitedAlignmment =
        ObjectBinding.lockFlag(
          this.scope
        );

      ValueSource2 enabled =
        this.capability.publisher(
          this.scope,
          MibDefinitions.channelEnabled,
          CalendarFormatter.toBoolean(false)
        );

      ValueSource2 min = 
        ConstantValue.ZERO;

      ConstantValue max = 
        new ConstantValue(255);
        
      ValueSource2 aligmentIncrement = 
        ConstantValue.ONE;
        
      ValueSource2 alignment =
        this.capability.publisher(
          this.scope, 
          MibDefinitions.alignmentOffset, 
          IntHolder.ZERO
        );

      ConvertedValue convertedAlignment =
        new ConvertedValue(
          alignment,
          new ByteValueConverter()
        );
        
      alignmentOffset
        .bindWithRange(
          min, 
          max, 
          aligmentIncrement, 
          convertedAlignment, 
          enabled, 
          ConstantValue.TRUE
        );

      // The spinner is tied to this condition: the lock flag is not set and the configuration is
      // editable.
      ValueSource2 factory =
        LogicalAnd.and(
          BooleanInverter.inverted(unlimitedAlignmment),
          this.capability
            .publisher(
              this.scope,
              MibDefinitions.configEditable,
              CalendarFormatter.toBoolean(false))
          );
          
      new HierarchyWatcher(
        factory, 
        this.container, 
        alignmentOffset.getComponent()
      );

      fields.add(
        new FormRow(
          Messages.alignmentTitle.join(new String[0]),
          0,
          alignmentOffset.getComponent(), 
          alignmentOffset.getSpinner()
        )
      );
    }

    return fields;
  }
  
  /**
   * The same model limit source that the status section's watcher uses.
   */
  public ValueSource2 getDisplaySource() {
    return this.model.getLimitSource();
  }
}
