/*
 * Builds the validated models of one target on request, picking the construction by model
 * identifier and handing every other identifier to the inherited buildComponent. Several models
 * are assembled from other models of the same target, fetched through getModel and cast to the
 * types their consumers expect. The performance model needs the basic tributary model and the
 * performance sensor, the performance view needs the tributary, performance and status models, and
 * the status model needs both alarm models. Changing the type a branch builds can therefore break
 * another branch that casts it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.FunctionPublisher;
import wmt.common.components.EventLookupModel;
import wmt.common.components.OptionPanel;
import wmt.common.framework.DataSource;
import wmt.common.framework.ModelNode;
import wmt.common.framework.Locatable;
import wmt.common.framework.ValidatedModel;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ValueTypes;
import wmt.common.sensormodels.ClockTimeSource;
import wmt.common.sensormodels.DateAndTimeValueInterface;
import wmt.common.sensormodels.ModelUpdateListener;
import wmt.common.sensormodels.UptimeModel;
import syviza.definition.Definitions;
import syviza.definition.ObjectDef;
import wmt.common.framework.ValueType;

public final class ComponentFactory4
	extends BaseModelFactory {

	public ComponentFactory4(
			ModelProvider2 controller,
			ResourceState state,
			AddressedTarget self,
			Locatable locatableObject,
			ModelNode eventNode,
			DataSource description) {

		super(controller, state, self, locatableObject, eventNode, description);

	}

	/**
	 * Compares the identifier by reference, so each branch matches exactly one constant and any
	 * other identifier falls to buildComponent.
	 */
	protected ValidatedModel createComponent(
			ModelId identifier,
			DataSource view) {

		ValidatedModel component;
		if (identifier == ModelId.diagnosticViewModel) {

			component = new DiagnosticsPanelItem(
				view,
				getEventNode().getID(),
				getScope());

		} else if (identifier == ModelId.tributaryModel) {

			component = new TribTableModel(
				view,
				getScope(),
				getEventNode());

		} else if (identifier == ModelId.tributaryBasicModel) {

			component = new BoundFrame(
				view,
				getScope(),
				getEventNode());

		} else if (identifier == ModelId.tributaryPerformanceModel) {

			// The cast needs the tributaryBasicModel branch to yield a BoundFrame, and the same
			// frame is handed to the selector below.
			final BoundFrame frame0 = (BoundFrame) getModel(ModelId.tributaryBasicModel);
			final ModelNode event = getEventNode();
			final Scope scope0 = getScope();

			// input
			final ObjectDef input0 = Definitions.tributaryTable;
			final EnumTable enumType0 = wmt.common.framework.LineRate.TYPE;
			final portal.publishers.TableView count0 = scope0.getTable(new ObjectDef[] {input0});
			// The tributary table view feeds a ListCollector4 that also gets the line-rate enum
			// type and the table definition, and the view is given again as the publisher's input.
			final FunctionPublisher collector0 = new FunctionPublisher(new ListCollector4(count0, enumType0, input0), count0);

			final List swtich0 = new ArrayList();

			final FallbackValue data0 = new FallbackValue(view, event, collector0, swtich0);

			final TributarySelector loop = new TributarySelector(view,
					(ClockTimeSource) getModel(ModelId.tributaryPerformanceSensor),
					data0,
					frame0);

			// The binder takes the selector itself, so it can only be attached once the selector
			// exists; that selector is then the returned component.
			loop.addRowBinder(new ModelRowBinder("TributaryPerformanceDataSource",
				getClock(),
				getContext(),
				loop));

			component = loop;

		} else if (identifier == ModelId.tributaryPerformanceViewModel) {

			component = new OptionPanel(
				view,
				getScope(),
				(IndexedLookup2) getModel(ModelId.tributaryModel),
				(Channel2) getModel(ModelId.tributaryPerformanceModel),
				(RowSource) getModel(ModelId.tributaryStatusModel));

		} else if (identifier == ModelId.tributaryPerformanceSensor) {

			// This sensor reads its date-and-time model in protection mode one through
			// getModelFor, unlike the other branches.
			component = new UptimeModel(view,
				getFactory(),
				getContext(),
				(DateAndTimeValueInterface) getModelFor(ModelId.detectedPhysicalComponentsSensor, ProtectionMode2.MODE_ONE));

		} else if (identifier == ModelId.tributaryStatusModel) {

			// alarms
			final EventLookupModel alarms =
				(EventLookupModel) getModel(ModelId.alarmUsedModel);
			final ModelUpdateListener modelUpdate =
				(ModelUpdateListener) getModel(ModelId.alarmStatusSensor);

			// These checks run only when the JVM has assertions enabled.
			assert alarms != null;
			assert modelUpdate != null;

			String auxValue0;
			boolean auxValue1;
			// Extended terminal types get the first string with true, all others the second with
			// false, and both go to EventOidFactory as given.
			if (getType().isExtended()) {

				auxValue0 = "7.4.1.4";
				auxValue1 = true;

			} else {

				auxValue0 = "7.3.1.4";
				auxValue1 = false;

			}

			component = new EventOidFactory(
				view.getName(),
				alarms,
				modelUpdate,
				auxValue0,
				auxValue1,
				view);

		} else {

			component = buildComponent(
					identifier,
					view);

		}

		return component;

	}

	/** The terminal's publisher source. */
	private PublisherSource getFactory() {
		return getPublisherSource();
	}

	/** The location of the target. */
	private Locatable getContext() {
		return getLocation2();
	}

	/** A shared model of the target in the given protection mode. */
	private wmt.common.framework.ValidatedModel getModelFor(ModelId id, ProtectionMode2 mode) {
		return fetchModel(id, mode);
	}

	/** The type of the terminal the models are built for. */
	private TerminalType getType() {
		return getCache().getSource();
	}

}
