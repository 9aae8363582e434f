/*
 * Presents licensing per component as a three-column table, and builds a capacity message from the
 * data rate. The constructor defines the columns. Every monitored change rebuilds all rows through
 * refreshRows, which matches the component set against the license's paths. getDescription
 * combines getIndex, getCount, getOrder and getDataType, which read the rate source, the component
 * set and the selected frame, into a warning, a notice or null.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.ChannelInfo;
import unnamed.ChannelLicense;
import unnamed.CompositeKey;
import unnamed.ContextValidator;
import unnamed.DeviceInfo;
import unnamed.Expression;
import unnamed.FrameLookup;
import unnamed.LicenseSource;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.PathLicense;
import unnamed.RateSource;
import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.Frame;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.DataSource;
import wmt.common.framework.Context;
import wmt.common.gui.views.LicenseStatus;
import wmt.common.sensormodels.ComponentModelSet;
import syviza.definition.CapacityType;
import syviza.definition.ModulationType;

public final class ChannelTableModel extends AbstractServiceModel implements BundleInfo {
	private final LicenseSource source;

	private final ComponentModelSet componentModels;

	/**
	 * The table reads this model through a read-only adapter. Each entry added with addRow
	 * describes one column, and getColumnInfo and isColumnVisible read these entries by index.
	 */
	final TableView table = TableModelFactory
			.create(new ReadOnlyModelAdapter(this));

	private final RateSource rateSource;

	private final FrameLookup frameHolder;

	public ChannelTableModel(DataSource paramContext,
			LicenseSource paramSource, ComponentModelSet paramComponentModelService,
			RateSource paramClockSource, FrameLookup paramFrameLookup) {
		super(paramContext);

		ContextValidator.requireNonNull(paramSource, paramComponentModelService,
				paramClockSource, paramFrameLookup);

		source = paramSource;
		componentModels = paramComponentModelService;
		rateSource = paramClockSource;
		frameHolder = paramFrameLookup;

		addServiceDependencies(source);
		addServiceDependencies(componentModels);
		addServiceDependencies(rateSource);
		addServiceDependencies(frameHolder);

		addMonitoredModel(source);
		addMonitoredModel(componentModels);
		addMonitoredModel(rateSource);
		addMonitoredModel(frameHolder);

		// Columns are defined in order: plugin, status and type. Every array given to setRowValues
		// follows this order: contexts, license status, description.
		table.addRow(LocalizedText.racPlugin.format(new String[0]), false,
				null);

		table.addRow(Messages.statusColumn.format(new String[0]), false,
				null);

		table.addRow(Messages.typeColumn.format(new String[0]), false,
				null);
	}

	public final TableModel getTableModel() {
		return table.getTableModel();
	}

	public final ListSelectionModel getSelectionModel() {
		return table.getSelectionModel();
	}

	public final boolean isColumnVisible(int paramInt) {
		return table.isRowValid(paramInt);
	}

	public final Expression getColumnInfo(int paramInt) {
		return table.getRow(paramInt);
	}

	/**
	 * Returns null when the source has no license.
	 */
	public final String getKey() {
		ChannelLicense localChannelLicense;
		if ((localChannelLicense = source.getLicense()) == null) {
			return null;
		}
		return localChannelLicense.getName();
	}

	/**
	 * Falls back to the localized "none" text when the source has no channel info.
	 */
	public final String getLabel() {
		String str = LocalizedText.none.format(new String[0]);

		ChannelInfo localChannelInfo;
		if ((localChannelInfo = source.getChannelInfo()) != null) {
			str = localChannelInfo.getName();
		}

		return str;
	}

	protected final void onMonitoredModelChange(ModelChangeEvent paramEvent) {
		refreshRows();
	}

	/**
	 * Synchronized so that two rebuilds cannot interleave their clear and fill steps on the shared
	 * table.
	 */
	private synchronized void refreshRows() {
		table.clearRows();
		ChannelLicense localChannelLicense = source.getLicense();

		List localList;
		// i is the number of paths in the license. It is taken before any path is removed and is
		// used later as the upper limit on rows.
		int i = (localList = new ArrayList(
				Arrays.asList(localChannelLicense.getPaths()))).size();
		// getTimeZone2 gives the number of components that both passes below walk through.
		int count = componentModels.getTimeZone2();

		// paths already taken by licensed components are not offered again
		for (int j = 0; j < count; j++) {
			CompositeKey localComponentDescriptor;
			if ((localComponentDescriptor = componentModels
					.componentAt(j)).isFlag()) {
				localList.remove(localComponentDescriptor.getCalc());
			}
		}

		// Worked case: the license paths are P1, P2 and P3. C0 is flagged and its getCalc equals
		// P2, and C1 is not flagged. The first pass leaves [P1, P3]. Then C0 becomes LICENSED with
		// its own getKeyA, C1 becomes EVALUATION with P1, and the loop below adds P3 as
		// NOT_LICENSED, because 2 rows is fewer than 3.
		for (int j = 0; j < count; j++) {
			CompositeKey localKeyB = componentModels.componentAt(j);

			CapacityType localDataRate = null;
			if (localKeyB.isFlag()) {
				localDataRate = localKeyB.getKeyA();
			} else if (localList.size() > 0) {
				PathLicense localPathLicense = (PathLicense) localList
						.remove(0);

				localDataRate = localPathLicense.getPath();
			}

			table.setRowValues(new Object[] {
					new Context[] { localKeyB.getContext() },
					localKeyB.isFlag() ? LicenseStatus.LICENSED
							: LicenseStatus.EVALUATION,
					describe(localDataRate) });
		}

		// Leftover paths are added as NOT_LICENSED rows, but only until the table has as many rows
		// as the license has paths.
		while ((!localList.isEmpty())
				&& (table.getTableModel().getRowCount() < i)) {
			PathLicense localPathLicense = (PathLicense) localList.remove(0);

			table.setRowValues(new Object[] {
					new DataSource[0], LicenseStatus.NOT_LICENSED,
					describe(localPathLicense.getPath()) });
		}

		// The refresh, the first-row selection and the listener notification follow each rebuild.
		table.refresh();
		table.selectRow(0);
		notifyModelChangeListeners();
	}

	/**
	 * ModulationType shows its display name and CapacityType its DeviceInfo name. Any other
	 * object, including null, shows " - ".
	 */
	private static String describe(Object paramObject) {
		String str = " - ";

		if ((paramObject instanceof ModulationType)) {
			str = ((ModulationType) paramObject).getDisplayName();
		} else if ((paramObject instanceof CapacityType)) {
			str = DeviceInfo
					.getName((CapacityType) paramObject);
		}

		return str;
	}

	/**
	 * n is getCount minus getOrder. m is the rate in millions minus the DeviceInfo index of the
	 * data type. k is set only when the components are not stopped and the rate source is enabled.
	 * With k, n > 0 and m > 0, the warning carries m; with k alone, the plain warning is returned.
	 * Without k, n > 0 and m > 0 give the notice with " m Mbps.", and every other case gives null.
	 * Example: a rate of 150,000,000 and an index of 100 give m = 50.
	 */
	public final String getDescription() {
		int i = getOrder();
		int j = getCount();
		int k;
		if (!componentModels.stopRunning()) {
			if (rateSource.isEnabled()) {
				k = 1;
			} else {
				k = 0;
			}
		} else {
			k = 0;
		}

		int n = j - i;
		int m = getIndex()
				- DeviceInfo
						.getIndex(getDataType());

		if ((k != 0) && (n > 0) && (m > 0))
			return Messages.capacityWarningWithValue.format(new String[] { String
					.valueOf(m) });
		if (k != 0) {
			return Messages.capacityWarning.format(new String[0]);
		}

		if ((n > 0) && (m > 0)) {
			return new StringBuffer().append(Messages.capacityNotice.format(new String[0]))
					.append(" ").append(m).append(" Mbps.").toString();
		}

		return null;
	}

	public final int getIndex() {
		// Integer division truncates, so a rate of 150,500,000 gives 150.
		return (int) (rateSource.getRate() / 1000000L);
	}

	/**
	 * Divides the rate by the DeviceInfo value for the current data type, with 1 as the default. A
	 * value of 0 returns 0 instead of dividing.
	 */
	public final int getCount() {
		long l;
		CapacityType localDataRate;

		if ((l = DeviceInfo
				.getValueOrDefault(
						localDataRate = getDataType(), 1)) == 0L) {
			return 0;
		}
		return (int) (rateSource.getRate() / l);
	}

	public final CapacityType getDataType() {
		ComponentModelSet localModels = componentModels;
		getFrame();
		return localModels.isDaylightTime();
	}

	public final Frame getFrame() {
		return frameHolder.getSelection().getFrame();
	}

	/**
	 * The count the component set calculates for the frame of the current selection.
	 */
	public final int getOrder() {
		return componentModels
				.calculateCount(getFrame());
	}
}
