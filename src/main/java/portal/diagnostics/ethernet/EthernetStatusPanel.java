/*
 * Builds the diagnostic view of one port slot from the scope's port bindings and the slot's row in
 * the row table. When the bindings are not scoped, it fills the outer panel with a header of two
 * labels, a row of four cells (lower, speed and upper EthernetRowPanels and a status LED), and a
 * footer with a protection label; when scoped, the panels stay empty. Cell and label placement is
 * mirrored for DPP channel slots. Helper objects built with this read the package fields, and
 * getPrimaryPanel hands out the outer panel as the anchor for connector lines.
 */
package portal.diagnostics.ethernet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.config.ethernet.ce.GevKeys;
import portal.publishers.ConstantValue;
import portal.publishers.FilteredPublisher;
import portal.publishers.FunctionPublisher;
import portal.publishers.IndexedRow;
import portal.publishers.Observable;
import portal.publishers.PublishedTableScalar;
import portal.publishers.ValueSource2;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.ShowingBinder;

import unnamed.EqualityFunction;
import unnamed.EthernetPortBindings;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.RoundedPortBorder;
import unnamed.Scope;
import unnamed.Slot;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.Severity;
import wmt.common.framework.UnitType;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.MibDefinitions;
import syviza.definition.LinkState;

public final class EthernetStatusPanel
	implements PanelHolder
{
	/**
	 * outerPanel holds the header, mainPanel and the footer in a BorderLayout; mainPanel holds the
	 * four-cell row and carries the rounded border.
	 */
	JPanel mainPanel;
	JPanel outerPanel;
	private final EthernetPortBindings connectionModel;
	ValueSource2 selectedDevice;
	private Font baseFont;
	Font labelFont;
	private EthernetRowPanel upperRow;
	private EthernetRowPanel lowerRow;
	/**
	 * Load-start value of this slot's row in the row table, wrapped by FilteredPublisher; the
	 * footer's text and colour functions read it together with linkState.
	 */
	final ValueSource2 portStatus;
	final Slot selectedPort;
	private final ShowingBinder popupHelper;
	private JPanel northPanel;
	ValueSource2 linkState;
	final ValueSource2 defaultState;
	final Placement tableModel;
	
	public EthernetStatusPanel(Scope connection, Slot slot)
	{
		this.mainPanel = new JPanel(new BorderLayout());
		this.outerPanel = new JPanel(new BorderLayout());
		this.upperRow = null;
		this.popupHelper = new ShowingBinder();
		this.defaultState = ConnectionManager.getInstance().getPublisher();
		Scope scope = connection.withWrapper();
		PublishedTableScalar primaryPublisher = new PublishedTableScalar(IndexedRow.rowWhere(GevKeys.rowTable(scope), GevKeys.portColumn, slot), MibDefinitions.loadStartDef);
		portStatus = FilteredPublisher.wrap(primaryPublisher);
		connectionModel = EthernetPortBindings.create(scope, null, slot);
		selectedDevice = connectionModel.getEnabled();
		mainPanel.setOpaque(false);
		baseFont = PortalLookAndFeel.getBaseFont();
		labelFont = PortalLookAndFeel.getLabelFont();
		selectedPort = slot;
		// Placement is active only for an unscoped model and right-placed for DPP channel slots,
		// matching the layout built below.
		tableModel = new Placement(!connectionModel.isScoped(), slot.isDppChannelKind());
		// Every field assigned in this block stays null for a scoped model, which setSelected and
		// getSecondaryPanel check.
		if (!connectionModel.isScoped())
		{
			boolean mirrored = selectedPort.isDppChannelKind();
			linkState = connectionModel.getLinkState();
			ValueSource2 linkSource = connectionModel.getSpeed();
			ValueSource2 modeSource = connectionModel.getPortMode();
			ValueSource2 enabledSource = connectionModel.getEnabled();
			northPanel = new JPanel(new BorderLayout());
			northPanel.setBorder(BorderFactory.createEmptyBorder(0, 60, 0, 0));
			northPanel.setOpaque(false);
			JPanel statusRows = new JPanel(new FormLayout());
			statusRows.setBorder(BorderFactory.createEmptyBorder());
			statusRows.setOpaque(false);
			JLabel statusLabel;
			(statusLabel = new JLabel(LocalizedText.synchronizeWithLocalComputer.join(new String[0]))).setFont(baseFont.deriveFont(9.0F));
			statusLabel.setBorder(BorderFactory.createEmptyBorder(0, 73, 0, 0));
			JLabel portLabel;
			(portLabel = new JLabel(LocalizedText.nearEnd.join(new String[0]))).setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 25));
			portLabel.setFont(baseFont.deriveFont(9.0F));
			FunctionPublisher border = new FunctionPublisher(linkSource, linkState, new OptionalValueFunction(this, linkSource));
			lowerRow = new EthernetRowPanel(this, new ConstantValue(UnitType.PORT_GROUP, (byte) 0), null, border, 1);
			EthernetRowPanel speedRow = new EthernetRowPanel(this, new ConstantValue(UnitType.CHANNEL_GROUP, (byte) 0), 2, connectionModel);
			new FunctionPublisher(linkSource, linkState, new FallbackValueFunction(this, linkSource));
			upperRow = new EthernetRowPanel(this, new ConstantValue(UnitType.CHANNEL_GROUP, (byte) 0), connectionModel.getDuplex(), connectionModel.getAutoNeg(), 1);
			lowerRow.bindDetail(connectionModel.getMtu(), EqualityFunction.combinePairChecked(LinkState.UNSET, linkState));
			JLabel statusIcon;
			(statusIcon = new JLabel()).setOpaque(true);
			statusIcon.setIcon(UnitType.STATUS_LED.getIcon());
			statusIcon.setBorder(BorderFactory.createLineBorder(Color.BLACK));
			// The LED starts in the indeterminate colour; StatusColorUpdater2 is bound to the
			// enabled source through a ShowingBinder on mainPanel.
			statusIcon.setBackground(Severity.INDETERMINATE.getColor());
			new ShowingBinder().bindTo(enabledSource, mainPanel, new StatusColorUpdater2(this));
			// A mirrored slot swaps the header labels, so the status label sits on the east side.
			if (mirrored)
			{
				northPanel.add(statusLabel, "East");
				northPanel.add(portLabel, "West");
			}
			else
			{
				northPanel.add(statusLabel, "West");
				northPanel.add(portLabel, "East");
			}
			// Cell columns are mirrored: unmirrored, the lower, speed, LED and upper cells go to
			// columns 0 to 3; mirrored, to 3, 2, 1 and 0. The 5-pixel side inset switches sides
			// with them, so each gap stays between neighbouring cells.
			statusRows.add(lowerRow.getComponent(), new GridLayoutConstraints(mirrored ? 3 : 0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, mirrored ? 5 : 0, 0, mirrored ? 0 : 5), 0, 0));
			statusRows.add(speedRow.getComponent(), new GridLayoutConstraints(mirrored ? 2 : 1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, mirrored ? 5 : 0, 0, mirrored ? 0 : 5), 0, 0));
			statusRows.add(statusIcon, new GridLayoutConstraints(mirrored ? 1 : 2, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(15, 0, 0, 0), 0, 0));
			statusRows.add(upperRow.getComponent(), new GridLayoutConstraints(mirrored ? 0 : 3, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, mirrored ? 0 : 5, 0, mirrored ? 5 : 0), 0, 0));
			JPanel spacerPanel = new JPanel(new FlowLayout());
			LabelWidget labelWidget;
			(labelWidget = new LabelWidget()).setFont(labelFont);
			// The footer text depends on linkState and portStatus and its editor binding on
			// linkState alone, while a HierarchyWatcher watches a StatusColorFunction of the same
			// two sources on the footer panel.
			labelWidget.setBinding(new FunctionPublisher(new StatusTextFunction(this), linkState, portStatus));
			labelWidget.setEditorBinding(FunctionPublisher.of(new LinkUpEnabledFunction(this), linkState));
			JLabel protectionLabel;
			(protectionLabel = new JLabel(new StringBuffer().append(LocalizedText.protection.join(new String[0])).append(": ").toString())).setFont(labelFont);
			spacerPanel.add(protectionLabel);
			spacerPanel.add(labelWidget.getComponent());
			HierarchyWatcher visibilityUpdater;
			(visibilityUpdater = new HierarchyWatcher()).watch(new FunctionPublisher(new StatusColorFunction(this), linkState, portStatus), spacerPanel);
			outerPanel.add(northPanel, "North");
			outerPanel.add(mainPanel, "Center");
			mainPanel.add(statusRows, "Center");
			outerPanel.add(spacerPanel, "South");
			mainPanel.setBorder(new RoundedPortBorder(new EthernetAnchorPoint(this)));
			// VisibilityUpdater2 is bound to the port-mode source and tied to mainPanel through
			// popupHelper.
			popupHelper.bindAll(new Observable[] {modeSource}, mainPanel, new VisibilityUpdater2(this, modeSource));
		}
	}
	
	/**
	 * Shows or hides only the header labels; a scoped panel has no header, so the call does
	 * nothing.
	 */
	public final void setSelected(boolean b)
	{
		if (northPanel != null)
		{
			northPanel.setVisible(b);
		}
	}
	
	public final JComponent getPrimaryPanel()
	{
		return outerPanel;
	}
	
	/**
	 * Returns the upper row's label, or null for a scoped panel, where no rows are built.
	 */
	public final JComponent getSecondaryPanel()
	{
		if (upperRow == null)
		{
			return null;
		}
		return upperRow.label;
	}

	/**
	 * Where the panel stands in the view, for the connector anchor: a panel is drawn only when the
	 * model is not scoped, and a DPP channel's panel stands at the right side of the view.
	 */
	static final class Placement
	{
		private final boolean active;
		private final boolean rightPlaced;
		
		Placement(boolean active, boolean rightPlaced)
		{
			this.active = active;
			this.rightPlaced = rightPlaced;
		}
		
		final boolean isActive()
		{
			return active;
		}
		
		final boolean isLeftPlaced()
		{
			return false;
		}
		
		final boolean isRightPlaced()
		{
			return rightPlaced;
		}
	}
}
