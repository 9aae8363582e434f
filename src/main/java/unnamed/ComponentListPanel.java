/*
 * Builds a Swing panel that lists components as icon rows in a grid, with each icon coloured by
 * its alarm and active state, and wires each row to circuit notifications. The constructor binds
 * the layout, component and hierarchy models to the outer panel through a ShowingBinder with a
 * PanelRefresher. buildGrid reads those same models to create one row per listed component. For
 * each row it subscribes a ComponentCircuitListener to the row's context, or to its parent for a
 * sub context, and notifyOtherContexts adds subscriptions for the other contexts on the first
 * matching hierarchy path.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.UnitType;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;
import wmt.common.gui.utilities.ComponentUtils;

public final class ComponentListPanel {

	final ShowingBinder widget = new ShowingBinder();
	final Context publisher;
	final ObjectBinding contextModel;
	final ManagedPanel panel = new ManagedPanel(new BorderLayout());
	final Factories alarmModel;
	/**
	 * One hand cursor, shared by every IDU and row panel that buildGrid creates.
	 */
	static final Cursor cursor =
		Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	final Scope scope;
	/**
	 * Not final; its value is read as a list of HierarchyNode when rows subscribe to circuits.
	 */
	ValueSource2 activeModel;

	/**
	 * @param scope scope of the components to list
	 * @param publisher source of the circuit notifications
	 */
	public ComponentListPanel(Scope scope, Context publisher) {
		this.scope = scope;
		this.publisher = publisher;

		contextModel = new ObjectBinding(this.scope);
		alarmModel = Factories.create(this.scope);

		activeModel = PublisherFactory2.createPublisher(this.scope);

		widget.bindAll(
			new Observable[] {
				contextModel,
				alarmModel,
				activeModel, },
			panel,
			new PanelRefresher(this));

	}

	/**
	 * Subscribes the listener to the other contexts on the first hierarchy
	 * path that leads to the given context.
	 */
	private void notifyOtherContexts(
		List hierarchyInfo,
		ContextId id,
		CircuitListener listener) {
		List nodes;

		Iterator iterator = hierarchyInfo.iterator();

		while (iterator.hasNext()) {

			HierarchyNode currentNode = (HierarchyNode) iterator.next();

			// Takes the path from the given context to the current node. The first node with a
			// non-empty path is used and the break below ends the search, so later nodes add no
			// subscriptions; an empty hierarchy list subscribes nothing.
			if (!(nodes = (new HierarchyNode(id)).getPathTo(currentNode)).isEmpty()) {
				Iterator iterator2 = nodes.iterator();

				while (iterator2.hasNext()) {

					ContextId nextId;

					// The given context itself is skipped because buildGrid subscribes it directly
					// before calling here; every other context on the path gets the same listener.
					if (!(nextId =
							(ContextId) iterator2.next()).equals(id)) {
						publisher.subscribe(
							new CircuitFilter(
								nextId,
								InterfaceType.ethernetAndTdm,
								ChannelType2.UNMAPPED),
							listener);

					}

				}
				break;

			}

		}

	}

	/**
	 * Builds the icon panel of a component.
	 * 
	 * @param componentClass type of the component.
	 * @param alarmModel
	 * @param activeModel
	 * @return panel holding the icon of the component.
	 */
	private JPanel buildRow(UnitType componentClass,
			ValueSource2 alarmModel,
			ValueSource2 activeModel) {

		// create a panel to host the icon.
		TooltipPanel panel = new TooltipPanel(this, new FormLayout());

		TooltipLabel iconLabel =
			new TooltipLabel(componentClass.getIcon());

		// add the icon label to the panel
		panel.add(
			iconLabel,
			new GridLayoutConstraints(
				0,
				0,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0),
				0,
				0));

		// bind the models that are present to the icon
		Observable[] iconModels =
			new Observable[] { alarmModel, activeModel };

		// Null models are dropped before binding, so the IDU corner, which passes no active model,
		// binds only its alarm model.
		Observable[] tmpModels =
			(Observable[]) CollectionUtils.removeNulls(iconModels);

		new ShowingBinder().bindAll(
			tmpModels,
			panel,
			new ColorTooltipUpdater(
				this,
				alarmModel,
				panel,
				activeModel,
				iconLabel));

		return panel;
	}

	public final JComponent getComponent1() {
		return panel;
	}

	/**
	 * Builds the grid of component rows from the current models.
	 */
	static GridPanelBuilder buildGrid(ComponentListPanel owner) {
		// The grid layout comes from the context model, while the entries come from alarmModel's
		// component list.
		GridPanelBuilder grid = new GridPanelBuilder(owner.contextModel.getLayoutMode());

		for (ComponentInfo entry : (List<ComponentInfo>) owner.alarmModel.getComponents()) {

			UnitType anyComponentType = entry.getAnyComponentType();

			// In condensed mode an IDU context becomes a single corner cell with an aggregate
			// alarm source, other non-sub contexts are skipped, and only sub contexts fall through
			// to a normal row.
			if (owner.contextModel.isCondensed()) {

				ContextId contextId = entry.getContextId();

				if (contextId.isIdu()) {

					JPanel iduPanel = new JPanel(new FormLayout());
					iduPanel.setOpaque(false);

					JPanel iconPanel =
						owner.buildRow(
							UnitType.IDU,
							AlarmSourceFactory.createAggregate(owner.scope),
							null);
					iconPanel.setOpaque(true);
					// The corner icon is fixed at 30 by 30 pixels and gets one pixel of inset and
					// four of internal padding.
					iconPanel.setPreferredSize(new Dimension(30, 30));
					iduPanel.add(iconPanel, new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(1, 1, 1, 1), 4, 4));

					JLabel label = new JLabel("IDU");
					label.setFont(PortalLookAndFeel.getBoldFont());
					iduPanel.add(label, new GridLayoutConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 0), 0, 0));

					ComponentUtils.setCursor(iduPanel, cursor);
					grid.addCorner(iduPanel);
					continue;

				}

				if (!contextId.isSubContext()) {
					continue;
				}

			}

			// Empty slots get no row and no subscription.
			if (anyComponentType != UnitType.EMPTY_SLOT) {

				Scope entryScope = new Scope(owner.scope.getApplication(), entry.getContextId());
				ConstantValue status = new ConstantValue(entry.getStatus(), (byte) 0);
				String id = entry.getId();

				JPanel iconPanel =
					owner.buildRow(
						anyComponentType,
						new AlarmSourceFactory(entryScope).create(),
						ActiveFilter2.create(entryScope));

				JLabel label = new JLabel(id);
				label.setFont(PortalLookAndFeel.getSmallFont());

				JPanel rowPanel = new JPanel(new FormLayout());

				// Vertical types stack the label under the icon; other types put the icon first
				// with the label to its right, and ICON_ONLY leaves the label out.
				if (anyComponentType != UnitType.VERTICAL && anyComponentType != UnitType.VERTICAL_PAIR) {

					rowPanel.add(iconPanel, new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

					if (anyComponentType != UnitType.ICON_ONLY) {
						rowPanel.add(label, new GridLayoutConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 0), 0, 0));
					}

				} else {

					// label goes below the icon
					rowPanel.add(iconPanel, new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 0, 0, 0), 0, 0));
					rowPanel.add(label, new GridLayoutConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

				}

				ComponentUtils.setCursor(rowPanel, cursor);

				ComponentCircuitListener listener =
					new ComponentCircuitListener(rowPanel, entry.isGhosted(), anyComponentType, grid);

				ContextId contextId = entry.getContextId();

				// sub contexts are watched through their parent
				if (contextId.isSubContext()) {
					owner.publisher.subscribe(
						new CircuitFilter(contextId.getParent(), InterfaceType.ethernetAndTdm, ChannelType2.UNMAPPED),
						listener);
					// The hierarchy path is also resolved from the parent, so a sub context shares
					// its parent's extra subscriptions.
					owner.notifyOtherContexts((List) owner.activeModel.getValue(), contextId.getParent(), listener);
				} else {
					owner.publisher.subscribe(
						new CircuitFilter(contextId, InterfaceType.ethernetAndTdm, ChannelType2.UNMAPPED),
						listener);
					owner.notifyOtherContexts((List) owner.activeModel.getValue(), contextId, listener);
				}

				// Each cell is keyed by context and carries the component type and the constant
				// status built above.
				grid.addCell(entry.getContextId(), anyComponentType, status, rowPanel);

			}

		}

		return grid;
	}

}
