/*
 * An immutable map key made of a model type and a protection level. equals compares both fields by
 * identity, and hashCode sums their hashes, so equal keys always hash alike. toString gives
 * "PeriodDataDesc" followed by the type, a dot and the level.
 */
package wmt.common.components;

public final class PeriodDataKey {
	private final ModelType modelType;

	private final ProtectionLevel protectionLevel;

	public PeriodDataKey(ModelType paramPeriodModelType,
			ProtectionLevel paramBandwidthType) {
		modelType = paramPeriodModelType;

		protectionLevel = paramBandwidthType;
	}

	public final boolean equals(Object paramObject) {
		if (this == paramObject) {
			return true;
		}
		if (!(paramObject instanceof PeriodDataKey)) {
			return false;
		}

		PeriodDataKey localPeriodDataDescriptor = (PeriodDataKey) paramObject;
		if ((modelType != localPeriodDataDescriptor.modelType)
				|| (protectionLevel != localPeriodDataDescriptor.protectionLevel)) {
			return false;
		}

		return true;
	}

	public final int hashCode() {
		return modelType.hashCode() + protectionLevel.hashCode();
	}

	public final String toString() {
		return new StringBuffer().append("PeriodDataDesc").append(modelType)
				.append(".").append(protectionLevel).toString();
	}
}
