/*
 * Base indicator model that watches one monitored model and looks up alarm definitions by event
 * OID through a resolver. The constructor registers both objects as service dependencies and
 * monitors the first of them; onMonitoredModelChange only calls updateModels. The static helpers
 * take the monitor as an argument. isUnavailable is true unless both services report available.
 * isAlarmActive resolves a definition, applies an AlarmStatusQuery to the monitored model, and
 * then reads the query's isActive.
 */
package unnamed;

import wmt.common.framework.AlarmDefinition;
import wmt.common.framework.EventOID;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.DataSource;
import wmt.common.sensormodels.ModelUpdateListener;

public abstract class AlarmEventMonitor extends AbstractIndicatorModel
{
	final ModelUpdateListener monitoredModel;
	final EventOIDResolver alarmDefinitions;

	public AlarmEventMonitor(String name, EventOIDResolver alarmDefinitions,
							 ModelUpdateListener monitoredModel, DataSource context)
	{
		super(context);

		ContextValidator.requireNonNull(alarmDefinitions, monitoredModel);

		setAlwaysAvailable();

		this.monitoredModel = monitoredModel;
		this.alarmDefinitions = alarmDefinitions;

		addServiceDependencies(this.monitoredModel, true);
		addServiceDependencies(this.alarmDefinitions, true);

		addMonitoredModel(this.monitoredModel);
	}

	protected final EventCondition createAlarmHandler(EventOID eid, boolean replaying)
	{
		return new EventCondition(this, eid, replaying);
	}

	protected final void onMonitoredModelChange(ModelChangeEvent monitorChange)
	{
		updateModels();
	}

	static boolean isUnavailable(AlarmEventMonitor monitor)
	{
		if (monitor.alarmDefinitions.isServiceAvailable() && monitor.monitoredModel.isServiceAvailable())
		{
			return false;
		}
		return true;
	}

	static boolean hasAlarmDefinition(AlarmEventMonitor monitor, EventOID eid)
	{
		return monitor.alarmDefinitions.resolve(eid) != null;
	}

	static boolean isAlarmActive(AlarmEventMonitor monitor, EventOID eid)
	{
		AlarmDefinition definition = monitor.alarmDefinitions.resolve(eid);
		if (definition == null)
		{
			// When no definition is found, the assertion fails if assertions are enabled;
			// otherwise the alarm is reported inactive.
			assert false : "An alarm definition cannot be found for event OID " + eid;
			return false;
		}
		AlarmStatusQuery query = new AlarmStatusQuery(definition, null);
		monitor.monitoredModel.apply(query);
		return query.isActive();
	}
}
