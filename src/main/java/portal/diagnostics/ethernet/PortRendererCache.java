package portal.diagnostics.ethernet;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.config.ethernet.ce.SlotSources;
import portal.publishers.PublishedTableScalar;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import portal.ui.widgets.ShowingBinder;

import unnamed.ConditionGate;
import unnamed.FlashingColorSource;
import unnamed.RendererProvider;
import unnamed.Scope;
import unnamed.Slot;
import unnamed.StatusIndicator;

import syviza.definition.MibDefinitions;

/**
 * This class provides ethernet diagnostic view row formatting.
 */
public final class PortRendererCache implements RendererProvider {
	private final Map iconLabels;
	private final Map rows;
	private final Map summaries;
	private final Map subscriptions;
	private Scope dataSource;
	private FlashingColorSource colorScheme;
	
	/**
	 * Constructor.
	 */
	public PortRendererCache() {
		super();
		this.iconLabels = new HashMap();
		this.rows = new HashMap();
		this.summaries = new HashMap();
		this.subscriptions = new HashMap();
		this.colorScheme = new FlashingColorSource(StatusIndicator.orangeColor, StatusIndicator.grayColor);
	}
	
	/**
	 * Subscribe an icon to receive updates on the slot's status.
	 * Called by initialize, render.
	 * @param slot -- the slot
	 */
	private void subscribe(final Slot slot) {
		// Subscribing once per slot, and only after a scope is set, prevents duplicate bindings;
		// slots rendered before initialize are subscribed there.
		if(this.subscriptions.containsKey(slot) || this.dataSource == null) {
			return;
		}
		final JComponent component = (JComponent)this.iconLabels.get(slot);
		final SideLabelPanel sideLabelPanel = (SideLabelPanel)this.summaries.get(slot);
		final ValueTable select = SlotSources.forSlot(this.dataSource, slot);
		final ShowingBinder showingBinder = new ShowingBinder();
		// The binder is recorded before binding so the slot counts as subscribed even if binding
		// throws.
		this.subscriptions.put(slot, showingBinder);
		final PublishedTableScalar scalar = new PublishedTableScalar(select, MibDefinitions.slotState);
		showingBinder.bind(scalar, component, new StateVisibilityUpdater(this, scalar, sideLabelPanel));
	}
	
	/**
	 * Set a component's tooltip.
	 * @param jc -- the component
	 * @param s -- the tooltip
	 * @param fs -- the map key
	 * @param m -- the map to cache the item in, if the item is uncached
	 * @return the cached component
	 */
	private static JComponent cacheTooltip(JComponent jc, String s, Slot fs, Map m) {
		final JComponent jc2;
		// An existing entry wins: a cached component is returned and the given one and its tooltip
		// are ignored.
		if((jc2 = (JComponent)m.get(fs)) != null) {
			jc = jc2;
		} else {
			// Set the tool tip for the component
			jc.setToolTipText(s);
			m.put(fs, jc);
		}
		return jc;
	}
	
	/**
	 * Initialize.
	 * @param scope -- the scope
	 */
	public final void initialize(final Scope scope) {
		// Save the scope
		this.dataSource = scope;
		// Bind published data to the components
		final Iterator iterator = this.iconLabels.keySet().iterator();
		// Only slots already rendered have icon labels, so this subscribes exactly those made
		// before the scope was known.
		while(iterator.hasNext()) {
			this.subscribe((Slot)iterator.next());
		}
	}
	
	/**
	 * Provide the formatted row.
	 * @param o -- the slot
	 * @return the row component
	 */
	public final Object render(final Object o) {
		final Slot fs = (Slot)o;
		final PanelHolder panelHolder;
		// Rows are built once per slot; later calls return the cached holder even if the scope has
		// changed since.
		if((panelHolder = (PanelHolder)this.rows.get(fs)) != null) {
			return panelHolder;
		}
		final Icon icon = fs.getIcon();
		final JLabel label = new JLabel(icon);
		final ValueSource2 slotValue = SlotSources.slotValue(this.dataSource, fs);
		// The label is two pixels taller than the icon so rows keep a small gap; a 16 by 16 icon
		// gives 16 by 18.
		final Dimension dimension = new Dimension(icon.getIconWidth(), icon.getIconHeight() + 2);
		label.setPreferredSize(dimension);
		label.setMinimumSize(dimension);
		// Bind the icon to the slot value
		if(fs.isDppChannelKind()) {
			// Only channel type slots get live icon updates from the slot value.
			new ShowingBinder().bind(slotValue, label, new IconStatusUpdater(this, slotValue, fs, label));
		}
		ShowingBinder.create(ConditionGate.buildCheck(this.dataSource, fs), label);
		final JComponent jc = cacheTooltip(label, fs.getDisplayName(), fs, this.iconLabels);
		final JComponent jc2 = cacheTooltip(new SideLabelPanel(fs.isDppChannelKind()), null, fs, this.summaries);
		// Subscribing after both maps are filled lets subscribe find the label and side panel for
		// this slot.
		this.subscribe(fs);
		final PanelHolder a;
		this.rows.put(fs, (a = new SimplePanelHolder(this, jc, jc2)));
		return a;
	}
}
