package unnamed;

import wmt.common.components.VlanMode;

/**
 * The settings a protection mode gives the channels of a monitor, one entry per channel: a
 * level, a VLAN mode and a label, each of which may be left unset (null). An entry with any part
 * set counts as set.
 */
public final class SettingsRow
{
	private final Integer[] levels;
	private final VlanMode[] vlanModes;
	private final String[] labels;

	/**
	 * The three arrays are read index by index; the row is as long as the longest of them.
	 */
	public SettingsRow(Integer[] levels, VlanMode[] vlanModes, String[] labels)
	{
		this.levels = levels;
		this.vlanModes = vlanModes;
		this.labels = labels;
	}

	public final int size()
	{
		return Math.max(levels.length, Math.max(vlanModes.length, labels.length));
	}

	public final boolean isSet(int index)
	{
		return getLevel(index) != null || getVlanMode(index) != null || getLabel(index) != null;
	}

	public final Integer getLevel(int index)
	{
		return index < levels.length ? levels[index] : null;
	}

	public final VlanMode getVlanMode(int index)
	{
		return index < vlanModes.length ? vlanModes[index] : null;
	}

	public final String getLabel(int index)
	{
		return index < labels.length ? labels[index] : null;
	}
}
