package wmt.common.components;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import unnamed.CompositeModel;
import unnamed.PortMode;

import wmt.common.sensormodels.ClockProvider;

/**
 * Combo box models for one or two clock sources. Each source offers the clocks its provider
 * lists, shows its configured clock as the selection, and a clock chosen in the combo box is
 * written to the source's configuration. With two sources, the single mode reads the first and
 * the multiple mode the second.
 */
final class DualComboModels {
	private final CompositeModel[] sources;

	private final ClockProvider[] clocks;

	private final SourceComboModel[] models;

	DualComboModels(final CompositeModel source, final ClockProvider clock) {
		this(new CompositeModel[]{source}, new ClockProvider[]{clock});
	}

	DualComboModels(final CompositeModel[] sources, final ClockProvider[] clocks) {
		this.sources = sources;
		this.clocks = clocks;
		this.models = new SourceComboModel[sources.length];
		for (int i = 0; i < sources.length; i++) {
			this.models[i] = new SourceComboModel(sources[i]);
		}
	}

	private int indexOf(final Mode mode) {
		return (mode == Mode.MULTIPLE && this.sources.length > 1) ? 1 : 0;
	}

	ComboBoxModel getModel(final Mode mode) {
		return this.models[indexOf(mode)];
	}

	PortMode[] getOptions(final Mode mode) {
		final PortMode[] options = this.clocks[indexOf(mode)].getClocks();
		return options == null ? new PortMode[0] : options;
	}

	PortMode getSelected(final Mode mode) {
		return this.sources[indexOf(mode)].getConfig();
	}

	/**
	 * A choice is there only when more than one clock is offered.
	 */
	boolean hasAlternatives(final Mode mode) {
		return getOptions(mode).length > 1;
	}

	/**
	 * Reloads every combo box model from its source, without writing anything back.
	 */
	void refresh() {
		for (int i = 0; i < this.models.length; i++) {
			final Mode mode = i == 0 ? Mode.SINGLE : Mode.MULTIPLE;
			this.models[i].load(getOptions(mode), getSelected(mode));
		}
	}

	/**
	 * A combo box model that writes the clock chosen by the user to its source.
	 */
	private static final class SourceComboModel extends DefaultComboBoxModel {
		private final CompositeModel source;

		private boolean loading;

		SourceComboModel(final CompositeModel source) {
			this.source = source;
		}

		void load(final PortMode[] options, final PortMode selected) {
			this.loading = true;
			try {
				removeAllElements();
				for (int i = 0; i < options.length; i++) {
					addElement(options[i]);
				}
				setSelectedItem(selected);
			}
			finally {
				this.loading = false;
			}
		}

		public void setSelectedItem(final Object item) {
			super.setSelectedItem(item);
			if (!this.loading && item != null && item != this.source.getConfig()) {
				this.source.setConfig((PortMode)item);
			}
		}
	}
}
