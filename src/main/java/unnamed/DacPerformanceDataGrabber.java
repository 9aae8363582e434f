/*
 * Gathers one slot's live performance values into the PublisherGroup that getResult returns. The
 * constructor chooses the statistics models and a periodic query by unit type and builds the
 * group's label and listener group. initSeries then registers an elapsed-time series and one
 * series per model parameter, and after that activates the group. Every series reads a slice of
 * the same query row, found by the slot's base index. getSeriesFor and createPerformanceSeries
 * build more slices of that row when they are called.
 */
package unnamed;

import portal.publishers.ByteSliceNumber;
import portal.publishers.ConstantValue;
import portal.publishers.DifferencePublisher;
import portal.publishers.FunctionPublisher;
import portal.publishers.IndexedSource;
import portal.publishers.IndexedValue;
import unnamed.IntHolder;
import portal.publishers.ListenerGroup;
import portal.publishers.SourceBinder;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

public final class DacPerformanceDataGrabber implements HasResult {

	/** Definition key of the elapsed-time value. */
	public static final Object lock = new Object();

	private PublisherGroup dataSource;

	/**
	 * These are the models whose parameters are flattened into series. In each of the three unit
	 * types, activeSensor is the last of them, and its record size gives the position used for the
	 * elapsed-time slice.
	 */
	private final wmt.common.sensormodels.StatisticsModel[] sensorModels;

	private final IndexedSource connection;

	private wmt.common.sensormodels.StatisticsModel activeSensor;

	private final Slot settings;

	public DacPerformanceDataGrabber(String idPrefix, HierarchyNode parent, wmt.common.framework.UnitType unitType, boolean isHmc, PublisherSource source, Slot settings, int size) {
		// The query refreshes every 1000 ms. The scope pairs the publisher source with the parent
		// node.
		this(new Scope(source, parent), idPrefix, unitType, isHmc, settings, 1000);
	}

	private DacPerformanceDataGrabber(final Scope scope, String idPrefix, wmt.common.framework.UnitType unitType, boolean isHmc, final Slot settings, final int refreshUpdateMillis) {
		this.settings = settings;

		// Frame and port units combine ClockParameterSet, ReadingErrorCodes and the unit's own
		// model, while protocol units use only ProtocolParameterSet. Each unit type queries its
		// own performance-data definition.
		if (wmt.common.framework.UnitType.frameUnit.equals(unitType)) {
			activeSensor = new wmt.common.sensormodels.FrameErrorCodes(isHmc);
			sensorModels = new wmt.common.sensormodels.StatisticsModel[] { new wmt.common.sensormodels.ClockParameterSet(), new wmt.common.sensormodels.ReadingErrorCodes(true, isHmc), activeSensor };
			connection = scope.queryIterator(MibDefinitions.framePerformanceData, refreshUpdateMillis);
		} else if (wmt.common.framework.UnitType.portUnit.equals(unitType)) {
			activeSensor = new wmt.common.sensormodels.PortStatsModel();
			sensorModels = new wmt.common.sensormodels.StatisticsModel[] { new wmt.common.sensormodels.ClockParameterSet(), new wmt.common.sensormodels.ReadingErrorCodes(false, false), activeSensor };
			connection = scope.queryIterator(MibDefinitions.portPerformanceData, refreshUpdateMillis);
		} else if (wmt.common.framework.UnitType.protocolUnit.equals(unitType)) {
			activeSensor = new wmt.common.sensormodels.ProtocolParameterSet();
			sensorModels = new wmt.common.sensormodels.StatisticsModel[] { activeSensor };
			connection = scope.queryIterator(MibDefinitions.protocolPerformanceData, refreshUpdateMillis);
		} else {
			// Only the three unit types above are handled, and the assertion reports any other.
			// The fields are still set to null so that every path assigns the final fields.
			assert false : unitType;
			sensorModels = null;
			connection = null;
		}

		ListenerGroup connectionListenerGroup = new ListenerGroup();
		// The listener group watches the query row at the slot's base index, which is the same row
		// every series reads.
		connectionListenerGroup.addChild(new IndexedValue(connection, this.settings.getBaseIndex()));
		ValueSource2 dd = ConditionOperator3.create(scope.getManager(), scope.getContext(), settings);

		// Port slots are labelled as a DPP channel or as a numbered port, and other slots as a
		// numbered channel. Both numbers add 1 to the stored index, so index 0 is shown as 1.
		if (this.settings.isPort()) {
			String label;

			if (this.settings.isDppChannelKind()) {
				label = Messages.dppChannelLabel.join(new String[0]);
			} else {
				label = Messages.portLabel.join(new String[0]) + ' ' + (1 + this.settings.getPortIndex());
			}

			dataSource = new PublisherGroup(new DisplayLabel(0, idPrefix), label, connectionListenerGroup, dd);
		} else {
			dataSource = new PublisherGroup(new DisplayLabel(0, idPrefix), Messages.channelLabel.join(new String[0]) + ' ' + (1 + this.settings.getChannelIndex()), connectionListenerGroup, dd);
		}

		// This must come after dataSource is assigned, because initSeries clears and fills that
		// group.
		initSeries();
	}

	/**
	 * Returns the same slice the elapsed-time series reads, taken at the active model's record
	 * size with 8, but without the difference step.
	 */
	public final ValueSource2 createPerformanceSeries() {
		IndexedValue l = new IndexedValue(connection, settings.getBaseIndex());
		return new ByteSliceNumber(l, activeSensor.getRecordSize(), 8);
	}

	/**
	 * Searches the flattened parameters of every model for the one whose definition is this exact
	 * object, compared by identity and not by equals, and returns that parameter's slice of the
	 * row.
	 */
	public final ValueSource2 getSeriesFor(final wmt.common.sensormodels.StatisticDescriptor fromRecord) {
		IndexedValue l = new IndexedValue(connection, settings.getBaseIndex());
		wmt.common.sensormodels.ParameterRef[] descriptors = wmt.common.sensormodels.ParameterRef.flatten(this.sensorModels);
		for (int i = 0; i < descriptors.length; i++) {
			final wmt.common.sensormodels.ParameterRef m = descriptors[i];

			if (m.getDefinition() == fromRecord) {
				return new ByteSliceNumber(l, m.getIndex(), m.getNumber());
			}
		}

		// This is reached when no model defines the given descriptor.
		throw new IllegalArgumentException("Type not found: " + fromRecord);
	}

	private final ValueSource2 initSeries() {
		dataSource.clearAll();
		IndexedValue l = new IndexedValue(connection, settings.getBaseIndex());
		PublisherGroup c = dataSource;
		ValueDescriptor md = new ValueDescriptor(Messages.timeValueName.join(new String[0]), new ScaledFormat(1000.0, DecimalFormats.getInstance().getDecimalFormat()), LocalizedText.elapsedTimeSeconds.join(new String[0]), false, lock, 0, new DisplayLabel(0, Messages.timeValueLabel.join(new String[0])));
		DifferencePublisher q = new DifferencePublisher();
		// The elapsed-time value is this slice combined with the constant 1000, and it is then
		// passed through a DifferencePublisher like the parameters below.
		ByteSliceNumber dd = new ByteSliceNumber(l, activeSensor.getRecordSize(), 8);
		q.setSource(new FunctionPublisher(new SourceBinder(), dd, new ConstantValue(1000)));
		c.register(md, q, null);

		// Each parameter becomes a descriptor built from its name, description, read-only flag,
		// definition and type. Its series is a DifferencePublisher over the row slice given by the
		// parameter's index and number.
		wmt.common.sensormodels.ParameterRef[] refs = wmt.common.sensormodels.ParameterRef.flatten(this.sensorModels);

		for (int i = 0; i < refs.length; i++) {
			final wmt.common.sensormodels.ParameterRef m = refs[i];

			final String str = refs[i].getName();

			final ValueDescriptor paramDescriptor = new ValueDescriptor(str, DecimalFormats.getInstance().getDecimalFormat(), m.getDescription(), m.isReadOnly(), m.getDefinition(), 0, m.getType());

			final ValueSource2 paramValue;
			final DifferencePublisher paramDifference;
			paramValue = new ByteSliceNumber(l, m.getIndex(), m.getNumber());

			paramDifference = new DifferencePublisher();
			paramDifference.setSource(paramValue);

			dataSource.register(paramDescriptor, paramDifference, null);
		}
		
		// The group is activated only after every series has been registered.
		dataSource.activate();

		return l;
	}

	public final SourceItem getResult() {
		return dataSource;
	}

	public final String toString() {
		return "DacPerformanceDataGrabber:" + connection;
	}

}
