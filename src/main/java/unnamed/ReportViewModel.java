/*
 * Runs one of two groups of exporters one at a time and writes their output as a zip archive.
 * onStateChanged, or start for the first group, picks a group, queues its exporters and starts the
 * first one. Each change reported by a monitored exporter reaches onMonitoredModelChange, which
 * starts the next queued exporter when the running one reports isReady false. Both groups are
 * registered up front as dependencies and monitored models. writeTo, isEmpty and getName3 look
 * only at the chosen group.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import wmt.common.framework.DataSource;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.MonitoringModel;

/**
 *  Produces a report from one of two groups of exporters, one exporter
 * 	after the other.
 */
public final class ReportViewModel extends MonitoringModel implements FlagListener, DataExporter {

	private final String reportName;
	private DataExporter current;
	/**
	 * Set once any exporter of the current run reported isEnabled true when it stopped; returned
	 * by isEnabled and cleared by onStateChanged.
	 */
	private boolean anyFailed;
	private final DataExporter[] unselectedOperands;
	private final DataExporter[] selectedOperands;
	/**
	 * Exporters of the chosen group not yet started, in array order.
	 */
	private final List pending;
	private long lastTime;
	private DataExporter[] currentOperands;

	/**
	 * @param manager
	 * @param unselectedOperands first group of operands.
	 * @param selectedOperands second group of operands.
	 * @param path
	 */
	public ReportViewModel(
		DataSource manager,
		DataExporter[] unselectedOperands,
		DataExporter[] selectedOperands,
		String path) {

		super(manager);

		this.pending = new LinkedList();
		this.reportName = path;
		this.unselectedOperands = unselectedOperands;
		this.selectedOperands = selectedOperands;

		// both groups of operands are dependencies.
		addDependencies(this.selectedOperands);
		addDependencies(this.unselectedOperands);
		
	}

	private void addDependencies(DataExporter[] operands) {
		
		DataExporter currentOperand;

		for (int count = 0; count < operands.length; count++) {

			currentOperand = operands[count];
			
			addServiceDependencies(currentOperand);
			addMonitoredModel(currentOperand);

		}
		
	}

	public final void onStateChanged(boolean isSelected) {

		anyFailed = false;

		this.pending.clear();
		// current is cleared before the old exporter is finished, so if onMonitoredModelChange
		// runs meanwhile it finds nothing to advance from.
		if (current != null) {
			DataExporter running = current;
			current = null;
			running.finish();
		}

		this.currentOperands = isSelected
			? selectedOperands
			: unselectedOperands;

		// put the chosen operands on the list to be produced
		this.pending.addAll(Arrays.asList(currentOperands));

		advance();

	}

	private void advance() {
		
		// Prints the exporter that was running and the milliseconds since the previous advance;
		// lastTime starts at zero, so the first print shows the time since the epoch.
		System.out.println("ReportViewModel::produceSelectedReport "
			+ current
			+ " "
			+ (System.currentTimeMillis() - this.lastTime));
		
		this.lastTime = System.currentTimeMillis();

		// if there's another one to start
		if (this.pending.size() > 0) {

			current = (DataExporter) pending.remove(0);
			current.start();

		} else {

			current = null;

		}
		
	}

	protected final void onMonitoredModelChange(ModelChangeEvent modelManager) {

		// move on to the next operand once the current one is no longer busy
		if (current != null && !current.isReady()) {

			anyFailed = anyFailed || current.isEnabled();
			advance();

		}

		notifyModelChangeListeners();

	}

	public final void finish() {

		pending.clear();
		current = null;

		if (currentOperands != null) {
			
			for(int i=0;i<currentOperands.length;i++){
				
				currentOperands[i].finish();
				
			}
			
		}

		notifyModelChangeListeners();
		
	}

	public final boolean isReady() {

		if (current != null) {
			return true;
		}
		return false;
		
	}

	/**
	 * True when any exporter of the chosen group reports isEmpty; false before a group is chosen.
	 */
	public final boolean isEmpty() {

		if (currentOperands != null){
		
			for(int i=0;i<currentOperands.length;i++){
				
				if(currentOperands[i].isEmpty()){
					
					return true;
					
				}
				
			}

		}
		
		return false;

	}

	public final String getName3() {

		StringBuffer result;
		DataExporter o;
		int i;

		result =
			new StringBuffer(
				Messages.REPORT_TITLE.format(
					new String[] {

			})
					+ " ");

		if (currentOperands != null) {

			for (i = 0; i < currentOperands.length; i++) {

				o = currentOperands[i];

				// Only exporters whose isEmpty is true add their names to the title.
				if (o.isEmpty()) {
					result.append(o.getName3());
				}

			}

		}

		return result.toString();

	}

	/**
	 * Writes the output of every current operand as an entry of a zip archive.
	 */
	public final void writeTo(OutputStream stream)
		throws IOException {

		ZipEntry entry;
		// The archive is built in memory and copied to the stream only after the zip stream is
		// closed, so the caller gets a finished archive; with no group chosen it is an empty
		// archive. Two exporters with the same path make putNextEntry throw a ZipException.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ZipOutputStream zipstream = new ZipOutputStream(baos);

		try {
		if (this.currentOperands != null) {

			for (int i = 0; i < this.currentOperands.length; i++) {

				entry = new ZipEntry(currentOperands[i].getPath());

				zipstream.putNextEntry(entry);

				currentOperands[i].writeTo(zipstream);

				zipstream.closeEntry();

			}

		}
		} finally {
			zipstream.close();
		}

		stream.write(baos.toByteArray());
		
	}

	public final String getPath() {

		return this.reportName;

	}

	public final void start() {

		onStateChanged(false);

	}

	public final boolean isEnabled() {
		
		return anyFailed;
		
	}

}
