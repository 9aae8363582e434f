package unnamed;

import wmt.common.framework.DataSource;
import wmt.common.framework.ValueSource;
import wmt.common.sensormodels.ChannelMapper;

/**
 * The model of a software load: the software chosen to load, the transfer that takes it to the
 * terminal and the sensor of the load's progress on each unit. It is ready once all three are.
 */
public final class ServiceSourceSet extends ServiceBase {

	private final ValueSource software;
	private final SoftwareTransferModel transfer;
	private final ChannelMapper progress;

	public ServiceSourceSet(final ValueSource software, final SoftwareTransferModel transfer, final ChannelMapper progress, final DataSource context) {
		super(context, null);
		ContextValidator.requireNonNull(software, transfer, progress);
		this.software = software;
		this.transfer = transfer;
		this.progress = progress;
		addServiceDependencies(software, transfer, progress);
	}

	/** The software chosen to load. */
	public final ValueSource getSoftware() {
		return software;
	}

	/** The transfer that takes the software to the terminal. */
	public final SoftwareTransferModel getTransfer() {
		return transfer;
	}

	/** The sensor of the load's progress on each unit. */
	public final ChannelMapper getProgress() {
		return progress;
	}
}
