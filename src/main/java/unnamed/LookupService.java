package unnamed;

import wmt.common.framework.ManagedService;

// Looks up ports by name.
public interface LookupService extends ManagedService
{
	// Returns the port indices.
	int[] getPortIndices(String cp);

	// Returns the port's name.
	String getPortName(String cp, int index);

	// Returns the port's configuration.
	PortConfig getPortConfig(String cp, int index);
}
