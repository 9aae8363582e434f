package wmt.common.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ComboBoxModel;

import unnamed.PortMode;
import unnamed.CompositeModel;

import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.MachineMode;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.DataSource;
import wmt.common.sensormodels.ClockProvider;

/**
 * A list of combo box models.
 * 
 */
public final class CompositeComboModel extends AbstractServiceModel implements SelectableOptions {

	/** The first slot. */
	private DualComboModels sideA = null;
	
	/** The second slot. */
	private DualComboModels sideB = null;
	
	/** The combined slot. */
	private DualComboModels combined = null;
	
	/** The options list. */
	private List slots = new ArrayList();
	
	/** The combination mode. */
	private final MachineMode sourceMode;
	
	/**
	 * Creates a new <code>CompositeComboModel</code> object.
	 * @param service The service to initialize with.
	 * @param ivaA The first source model.
	 * @param clockA The clock used by <code>ivaA</code>.
	 * @param ivaB The second source model.
	 * @param clockB The clock used by <code>ivaB</code>.
	 * @param comboSource The combination mode.
	 */
	public CompositeComboModel(	final DataSource service,
								final CompositeModel ivaA,
								final ClockProvider clockA,
								final CompositeModel ivaB,
								final ClockProvider clockB,
								final MachineMode comboSource) {
		super(service);
		this.sourceMode = comboSource;
		
		// A source that is null is neither a dependency nor monitored. Its clock is registered
		// only together with it.
		if (ivaA != null) {
			addServiceDependencies(ivaA, true);
			addServiceDependencies(clockA, true);
			addMonitoredModel(ivaA);
			addMonitoredModel(clockA);
		}
		if (ivaB != null) {
			addServiceDependencies(ivaB, true);
			addServiceDependencies(clockB, true);
			addMonitoredModel(ivaB);
			addMonitoredModel(clockB);
		}
				
		// Setup the dual combo box model.
		if (this.sourceMode.isDualSource()) {
			// Dual mode needs both sources.
			assert ivaB != null;
			
			this.combined = new DualComboModels(new CompositeModel[]{ivaA, ivaB}, new ClockProvider[]{clockA, clockB});
			this.slots.add(this.combined);
		}
		else {
			if (ivaA != null) {
				this.sideA = new DualComboModels(ivaA, clockA);
				this.slots.add(this.sideA);
			}
			if (ivaB != null) {
				this.sideB = new DualComboModels(ivaB, clockB);
				this.slots.add(this.sideB);
			}
		}
	}

	public ComboBoxModel getModel(final Mode mode) {
		// Asks the slot for the mode and then the mode within that slot; when that slot is missing
		// this fails an assertion or throws NullPointerException.
		return getSlot(mode).getModel(mode);
	}
	
	/**
	 * @return <code>true</code> If this model is valid and has a slot
	 * for {@link Mode#SINGLE}.
	 */
	public boolean isEnabled() {
		// In dual mode both isEnabled and isVisible depend on the single combined slot.
		return isModelValid() && hasSlot(Mode.SINGLE);
	}
	
	/**
	 * @return <code>true</code> If this model is valid and has a slot
	 * for {@link Mode#MULTIPLE}.
	 */
	public boolean isVisible() {
		return isModelValid() && hasSlot(Mode.MULTIPLE);
	}
	
	public boolean isSelectable(final Mode mode) {
		return getSlot(mode).hasAlternatives(mode);
	}
	
	/**
	 * @param mode The mode of the slot.
	 * @return The selected option of the slot for the mode.
	 */
	public PortMode getSelected(final Mode mode) {
		return getSlot(mode).getSelected(mode);
	}
	
	public PortMode[] getOptions(final Mode mode) {
		return getSlot(mode).getOptions(mode);
	}
	
	/**
	 * Checks whether this combo box model has a specific slot.
	 * @param mode The mode of the slot.
	 * @return Whether this combo box model has a source model for the specified
	 * configuration point (indicating that it should be rendered).
	 */
	private boolean hasSlot(final Mode mode) {
		if (this.sourceMode.isDualSource()) {
			return (this.combined != null);
		}
		else if (mode == Mode.SINGLE) {
			return (this.sideA != null);
		}
		else if (mode == Mode.MULTIPLE) {
			return (this.sideB != null);
		}
		else {
			assert false;
			return false;
		}
	}
	
	/**
	 * Retrieves a specific list model.
	 * @param mode The mode of the slot.
	 * @return The list model for the specified side.
	 */
	private DualComboModels getSlot(final Mode mode) {
		if (this.sourceMode.isDualSource()) {
			assert this.combined != null;
			return this.combined;
		}
		else if (mode == Mode.SINGLE) {
			assert this.sideA != null;
			return this.sideA;
		}
		else if (mode == Mode.MULTIPLE) {
			assert this.sideB != null;
			return this.sideB;
		}
		else {
			// Only SINGLE and MULTIPLE are handled.
			assert false;
			return null;
		}
	}

	protected void onDependantsReady() {
		// Slots are filled once the dependencies are ready, and again on every monitored change.
		refreshSlots();
	}
	
	protected void onMonitoredModelChange(ModelChangeEvent evt) {
		refreshSlots();
	}
	
	/**
	 * Updates the option list from the underlying source models.
	 */
	private void refreshSlots() {
		for (Iterator it = this.slots.iterator(); it.hasNext();) {
			final DualComboModels slot = (DualComboModels)it.next();
			slot.refresh();
		}
		
		// Listeners are notified once, after every slot has been refreshed.
		notifyModelChangeListeners();
	}

} // End of CompositeComboModel.
