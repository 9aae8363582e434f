package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.MonitoringService;
import wmt.common.framework.DataSource;
import wmt.common.gui.views.FileType;
import wmt.common.sensormodels.ChannelStateSource;
import wmt.common.sensormodels.ComponentModelSet;
import wmt.common.sensormodels.ProtocolDescriptor;

/**
 * Holds the current channel configuration, rebuilt from the flow and level models, together with a
 * pending value that waits until the next update.
 */
public final class SensorModelGroup extends MonitoringService implements PendingValueModel, DataBlock, LicenseSource, ConfigurationLoader
{
	private final ProtocolDescriptor flowModel;
	private final ChannelStateSource levelModel;
	private final ComponentModelSet tempModel;

	private ChannelConfiguration currentValue = null;
	private ChannelConfiguration pendingValue = null;

	/** The licence file last loaded and its bytes, which the task written with Send sends to the terminal. */
	private FileEntry loaded = null;
	private byte[] certificate = new byte[0];

	public SensorModelGroup(DataSource parent, ProtocolDescriptor aFlowModel,
			ChannelStateSource aLevelManager, ComponentModelSet aTempManager)
	{
		super(parent);
		ContextValidator.requireNonNull(aFlowModel, aLevelManager, aTempManager);
		flowModel = aFlowModel;
		levelModel = aLevelManager;
		tempModel = aTempManager;

		// All three models are dependencies, but only flow and level are monitored; a change in
		// the temp model does not rebuild the value.
		this.addServiceDependencies(flowModel, true);
		this.addServiceDependencies(levelModel, true);
		this.addServiceDependencies(tempModel, true);

		this.addMonitoredModel(flowModel);
		this.addMonitoredModel(levelModel);
	}

	public ServiceDescriptor getProtocolInfo()
	{
		return flowModel.getDescriptor();
	}

	public ChannelConfiguration getCurrentValue()
	{
		return currentValue;
	}

	public ChannelConfiguration getPendingValue()
	{
		return pendingValue;
	}

	public void setPendingValue(ChannelConfiguration aValue)
	{
		// The value is checked before it is stored, and the service is then marked changed (1 != 0
		// is true).
		ContextValidator.requireNonNull(aValue);
		pendingValue = aValue;
		markChanged(1 != 0);
	}

	/** Sets the task that writes a loaded licence certificate to the terminal. */
	public void setPendingValue(HexDumpAction aTask)
	{
		setTask(aTask);
	}

	/** The active licence: the status label with the licensed paths, null before the first update. */
	public ChannelLicense getLicense()
	{
		return currentValue == null ? null : new ChannelLicense(currentValue.getName(), levelModel.getChannelStates());
	}

	public ChannelInfo getChannelInfo()
	{
		return currentValue;
	}

	/**
	 * Licence files, told apart by the name of the licence they are made out to: the active
	 * licence's name, "None" while none is known (the file browser's filter lists the files whose
	 * licence carries that name).
	 */
	public FileType getFileType()
	{
		return new FileType(FileType.LICENSE.getExtension(), currentValue == null ? LocalizedText.none.format(new String[0]) : currentValue.getName());
	}

	public FileEntry getLoaded()
	{
		return loaded;
	}

	public ByteArrayKey getPayload()
	{
		return new ByteArrayKey(certificate);
	}

	/**
	 * Reads the licence file, which is then pending until Send has the task write it to the
	 * terminal; a file that cannot be read leaves the model as it was.
	 */
	public void load(FileEntry file)
	{
		File f = new File(file.getPath());
		byte[] bytes = new byte[(int) f.length()];
		try
		{
			DataInputStream in = new DataInputStream(new FileInputStream(f));
			try
			{
				in.readFully(bytes);
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e)
		{
			return;
		}
		loaded = file;
		certificate = bytes;
		writeTask();
		notifyModelChangeListeners();
	}

	/**
	 * Tells the listeners that the value changed when it did; a pending value counts as a change.
	 */
	private void markChanged(boolean changed)
	{
		if(changed)
			notifyModelChangeListeners();
	}

	protected void updateService()
	{
		// The value is refreshed before the pending one is cleared, and both happen before super
		// runs, so the base update sees the new value.
		this.refreshValue();
		pendingValue = null;
		super.updateService();
	}

	private void refreshValue()
	{
		ChannelConfiguration aValue = new ChannelConfiguration(this.flowModel.getLabel(), null, this.levelModel.getChannelStates());
		// Listeners are told only when the rebuilt configuration differs from the current one.
		if(!aValue.equals(currentValue))
		{
			currentValue = aValue;
			notifyModelChangeListeners();
		}
	}

	protected void resetService()
	{
		// All three models are refreshed before the pending value is dropped and the base reset
		// runs.
		this.flowModel.refresh();
		this.levelModel.refresh();
		this.tempModel.refresh();
		pendingValue = null;
		super.resetService();
	}

	/**
	 * Rebuilds the current value when the flow or level model changes.
	 */
	protected void onMonitoredModelChange(ModelChangeEvent anEvent)
	{
		if(anEvent.getSource() == flowModel || anEvent.getSource() == levelModel)
			refreshValue();
	}
}
