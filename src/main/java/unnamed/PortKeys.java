/*
 * Defines the column keys of the port configuration table and assembles its data pipeline.
 * createPortSource outer-joins three port-configuration queries, keeps the rows that pass the port
 * filter and buffers them. wrapDoubleFilter chains two FunctionPublishers over that source, and
 * buildPortModel binds the source and the chain in a ColumnBinder with one handler per column key.
 * buildPortView and buildPortDataset each build a fresh source, so two calls never share a
 * pipeline. findUnusedVid scans a table keyed by biKey to pick the lowest free ingress VID.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Column keys and builders for the port configuration table.
 */
public final class PortKeys {
  static {
    new portal.publishers.BasicColumn(false);
  }

  /**
   * The keys used to reference the columns of the Port Config table.
   */
  public static final portal.publishers.Column ifdKey = new portal.publishers.BasicColumn("IFD", false);

  public static final portal.publishers.Column stKey = new portal.publishers.BasicColumn("ST", false);

  public static final portal.publishers.Column tlKey = new portal.publishers.BasicColumn("TL", false);

  /**
   * The key of the column holding each row's {@link PortConfig}.
   */
  public static final portal.publishers.Column biKey = new portal.publishers.BasicColumn("BI", false);

  /**
   * The column name is the ok text joined with no arguments.
   */
  public static final portal.publishers.Column typeKey = new portal.publishers.BasicColumn(
      LocalizedText.ok.join(new String[] {}), false);

  public static portal.publishers.BasicColumn fallbackKeyA = new portal.publishers.BasicColumn(false);

  public static portal.publishers.BasicColumn fallbackKeyB = new portal.publishers.BasicColumn(false);

  public static portal.publishers.Table buildPortView(Scope modelFactory) {
    portal.publishers.ForwardingPublisher basePort = buildPortModel(modelFactory);
    return new portal.publishers.BufferedTable(new TableRowSource(basePort));
  }

  public static portal.publishers.ForwardingPublisher buildPortModel(Scope modelFactory) {
    portal.publishers.BufferedTable orig = createPortSource(modelFactory, true);
    portal.publishers.ValueSource2 dataset = wrapDoubleFilter(orig);

    // The biKey handler gets the same publisher chain as the binder, so it reads values derived
    // from this source rather than from a separate one.
    portal.publishers.ForwardingPublisher basePort = new portal.publishers.ForwardingPublisher(
        new portal.publishers.TableSelection(orig, dataset));
    basePort.setHandler(ifdKey, new ValueTypeFactory());
    basePort.setHandler(stKey, new TributaryNameProvider());
    basePort.setHandler(biKey, new TributaryFactory(dataset));
    basePort.setHandler(typeKey, new StatusFactory());
    basePort.setHandler(tlKey, new TributaryListFactory());
    return basePort;
  }

  public static portal.publishers.ValueSource2 buildPortDataset(Scope modelFactory) {
    portal.publishers.BufferedTable orig = createPortSource(modelFactory, true);

    return wrapDoubleFilter(orig);
  }

  public static portal.publishers.ValueSource2 wrapDoubleFilter(portal.publishers.BufferedTable orig) {

    // Each stage is built on the one before it: SelectedValuesCollector over the buffered source,
    // then IngressVidUniqueCheck over that result.
    portal.publishers.FunctionPublisher dataset1 = new portal.publishers.FunctionPublisher(
        new SelectedValuesCollector(orig), orig);

    return new portal.publishers.FunctionPublisher(
        new IngressVidUniqueCheck(dataset1), dataset1);
  }

  private static portal.publishers.BufferedTable createPortSource(Scope modelFactory, boolean filtered) {
    portal.publishers.Table unprocessed = JoinedTable.outerJoin(modelFactory.queryList(PortConfig.allProperties),
        modelFactory.queryList(PortConfig.headerProperties), modelFactory
            .queryAllMany(PortConfig.extraProperties));
    portal.publishers.Table bagged = new portal.publishers.FilteredTable(unprocessed,
        new BitSignalProvider(syviza.definition.MibDefinitions.portFilter));

    return new portal.publishers.BufferedTable(bagged);
  }

  /**
   * Returns the lowest ingress VID that no enabled port reserves. If
   * <code>ignoreCurrentlySelected</code> is set, the selected row does not
   * reserve its VID.
   */
  public static IntHolder findUnusedVid(portal.publishers.Table configModel,
      portal.publishers.ValueSource2 dataSelection, boolean ignoreCurrentlySelected) {
    // Maps each ingress VID, as a string, to the first row that reserves it. Keys are built with
    // String.valueOf both here and in the search below, or lookups would miss.
    Map lookupMap = new HashMap();
    for (int row = 0; row < configModel.getRowCount(); ++row) {
      PortConfig config = (PortConfig) configModel.getValue(row, PortKeys.biKey);
      // A VID already claimed by an earlier row keeps that first row. A disabled or ignored row
      // never claims its VID, so a later enabled row with the same VID still can.
      if (lookupMap.containsKey(String.valueOf(config.getIngressVid())))
        continue;
      if (!config.isIngressVidEnabled())
        // Don't reserve the VID if it's disabled on this port.
        continue;
      if (ignoreCurrentlySelected) {
        IntHolder selectedPort = (IntHolder) dataSelection.getValue();
        if (selectedPort.intValue() != row) {
          lookupMap.put(String.valueOf(config.getIngressVid()), ValueHolder3.boxInt(row));
        }
      } else {
        lookupMap.put(String.valueOf(config.getIngressVid()), ValueHolder3.boxInt(row));
      }
    }
    // The map holds n distinct VIDs, so at least one of the n+1 candidates from the minimum upward
    // is free. Example: with minimum m and enabled rows reserving m and m+1, the candidates are m
    // to m+2, and m+2 is returned.
    for (int curVid = ConfigParameter.INGRESS_VID.getMin(); curVid < (lookupMap
        .size() + ConfigParameter.INGRESS_VID.getMin() + 1); ++curVid) {
      if (!lookupMap.containsKey(String.valueOf(curVid))) {
        return new IntHolder(curVid);
      }
    }
    return new IntHolder(ConfigParameter.INGRESS_VID.getMin());
  }

  public PortKeys() {
    new portal.ui.widgets.WidgetDefaults();
  }
}
