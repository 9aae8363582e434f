/*
 * Keeps a BigDecimal spinner model and an integer settings model in step in both directions,
 * follows the value of a sensor model, and deselects alarm channels whose alarm-enabled setting is
 * missing or false. The constructor registers six collaborators as dependencies and monitors five
 * of them. Events from the monitored models come in through onMonitoredModelChange, which picks
 * the reaction by the event source. Edits made in the spinner come back through stateChanged. Most
 * of this work runs only while the link monitor reports itself available.
 */
package wmt.common.components;

import java.math.BigDecimal;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import portal.publishers.ValueSource2;

import unnamed.AddressPage;
import unnamed.BigDecimalSpinnerModel;
import unnamed.ChannelProvider;
import unnamed.ConfigProvider;
import unnamed.ContextValidator;
import unnamed.CountProvider;
import unnamed.DecimalMath;
import unnamed.LinkMonitor;
import unnamed.MacAddress;
import unnamed.RowIndexed;
import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.DataSource;
import wmt.common.sensormodels.ValueModel;

public final class AlarmSettingsService extends AbstractServiceModel implements
		ChangeListener, ModelSource {
	private ChannelProvider sensorSettings = null;

	private RowIndexed settingsModel = null;

	private CountProvider channelModel = null;

	private ValueModel sensorModel = null;

	private ConfigProvider thresholdSource;

	private BigDecimalSpinnerModel spinnerModel = new BigDecimalSpinnerModel(0);

	private LinkMonitor sensorState;

	private MacAddress currentValue;

	public AlarmSettingsService(DataSource paramContext,
			ChannelProvider paramAlarmSettings, RowIndexed paramModel,
			LinkMonitor paramSensorMonitor, CountProvider paramCountProvider,
			ValueModel paramUilityModel,
			ConfigProvider paramConfigSource) {
		super(paramContext);

		// The link monitor is not in this non-null check, although isEnabled, refreshSpinnerValue
		// and clearInvalidChannels all call it.
		ContextValidator.requireNonNullElements(new Object[] { paramAlarmSettings, paramModel,
				paramCountProvider, paramUilityModel, paramConfigSource });

		this.thresholdSource = paramConfigSource;
		this.sensorSettings = paramAlarmSettings;
		this.settingsModel = paramModel;
		this.sensorState = paramSensorMonitor;
		this.channelModel = paramCountProvider;
		this.sensorModel = paramUilityModel;

		addServiceDependencies(sensorSettings);
		addServiceDependencies(settingsModel);
		addServiceDependencies(sensorState);
		addServiceDependencies(channelModel);
		addServiceDependencies(sensorModel);
		addServiceDependencies(thresholdSource);

		// sensorState is a dependency but is not monitored, unlike the other five, so its own
		// events never reach onMonitoredModelChange; its availability is read only when another
		// event arrives.
		addMonitoredModel(sensorSettings);
		addMonitoredModel(settingsModel);
		addMonitoredModel(channelModel);
		addMonitoredModel(sensorModel);
		addMonitoredModel(thresholdSource);

		// The spinner's range comes from AddressPage's zero and maximum values, and it steps by
		// AddressPage's one value.
		spinnerModel.setMinimum(AddressPage.getZeroValue());
		spinnerModel.setMaximum(AddressPage.getMaxValue());
		spinnerModel.setStep(AddressPage.getOneValue());
	}

	public final boolean isEnabled() {
		return sensorState.isAvailable();
	}

	/**
	 * Loading the spinner before the superclass finishes preparing means the model already shows
	 * the stored setting by the time the service is ready.
	 */
	protected final void onPrepareService() {
		refreshSpinnerValue();

		super.onPrepareService();
	}

	/**
	 * The event source is compared by identity with each collaborator, and only the first match is
	 * handled.
	 */
	protected final void onMonitoredModelChange(ModelChangeEvent paramEvent) {
		if (paramEvent.getSource() == settingsModel)
			refreshSpinnerValue();
		else if (paramEvent.getSource() == sensorModel) {
			// The first sensor value is always taken and announced. After that, a value is
			// announced only when it is not equal to the one held.
			if (currentValue == null) {
				currentValue = sensorModel.getValue();
				notifyModelChangeListeners();
			} else if (!currentValue.equals(sensorModel.getValue())) {
				currentValue = sensorModel.getValue();
				notifyModelChangeListeners();
			}
		} else if (paramEvent.getSource() == channelModel)
			clearInvalidChannels();
		else if (paramEvent.getSource() == thresholdSource) {
			clearInvalidChannels();
		}

		// This runs for every event, whatever its source, so a changed sensor value leads to two
		// notifications.
		notifyModelChangeListeners();
	}

	// Turns off the alarm of every channel whose alarm setting is not enabled.
	private void clearInvalidChannels() {
		// While the link is unavailable, no channel selection is touched.
		if (sensorState.isAvailable()) {
			boolean[] arrayOfBoolean = { channelModel.getCountFor(0) > 0,
					channelModel.getCountFor(1) > 0 };

			// The array has two entries, so only channels 0 and 1 are checked against their
			// alarm-enabled setting.
			for (int i = 0; i < arrayOfBoolean.length; i++) {
				ValueSource2 localValueSource = thresholdSource.reportFailure()
						.getChannel(i).getAlarmEnabled();

				// An alarm-enabled source with no value counts as disabled.
				boolean bool = (localValueSource.hasValue())
						&& (((Boolean) localValueSource.getValue()).booleanValue());

				// setSelected is called only for a channel that is still selected, so channels
				// that are already off cause no call.
				if ((!bool) && (sensorSettings.isSelected(i)))
					sensorSettings.setSelected(i, false);
			}
		}
	}

	/**
	 * Copies the settings model's integer into the spinner. It does nothing while the link is
	 * unavailable and makes a fresh spinner if the field is null.
	 */
	private void refreshSpinnerValue() {
		if (!sensorState.isAvailable()) {
			return;
		}

		if (spinnerModel == null) {
			spinnerModel = new BigDecimalSpinnerModel(0);
		}

		// Detaching this listener while the value is written stops the write from coming back
		// through stateChanged into the settings model. The listener is attached again right after
		// the write.
		spinnerModel.removeChangeListener(this);

		spinnerModel
				.setValue(DecimalMath.fromInt(settingsModel.getValue()));

		spinnerModel.addChangeListener(this);
	}

	/**
	 * Returns the last sensor value taken in onMonitoredModelChange, or null before the first
	 * sensor event.
	 */
	public final MacAddress getFilter() {
		return currentValue;
	}

	public final BigDecimalSpinnerModel getModel() {
		return spinnerModel;
	}

	/**
	 * intValue drops the fraction, so a spinner value of 2.7 writes 2. Nothing is written when the
	 * integer already matches the settings model.
	 */
	public final void stateChanged(ChangeEvent paramChangeEvent) {
		if (paramChangeEvent.getSource() != spinnerModel)
			return;

		BigDecimal localBigDecimal = (BigDecimal) spinnerModel.getValue();

		if (settingsModel.getValue() != localBigDecimal.intValue())
			settingsModel.setValue(localBigDecimal.intValue());
	}
}
