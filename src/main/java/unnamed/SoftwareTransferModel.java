package unnamed;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.DataSource;
import wmt.common.sensormodels.ChannelMapper;

/**
 * The model of a software transfer to a terminal: the terminal it is addressed to and the sensor
 * that reports the progress of the transfer on each unit. It is ready once the progress sensor is.
 */
public final class SoftwareTransferModel extends ServiceBase {

	private final AddressedTarget target;
	private final ChannelMapper progress;

	public SoftwareTransferModel(final AddressedTarget target, final ChannelMapper progress, final DataSource context) {
		super(context, null);
		ContextValidator.requireNonNull(target, progress);
		this.target = target;
		this.progress = progress;
		addServiceDependencies(progress);
	}

	/** The terminal the transfer is addressed to. */
	public final AddressedTarget getTarget() {
		return target;
	}

	/** The sensor of the transfer's progress on each unit. */
	public final ChannelMapper getProgress() {
		return progress;
	}
}
