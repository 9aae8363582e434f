/*
 * Builds a panel with a bold title label above three tabbed pages of circuit panels: session
 * circuits (ethernetAndTdm and wayside), aux circuits and sync circuits. A function publisher over
 * the edit status, edit session and circuit table attributes is bound to the content panel through
 * a ShowingBinder, with a HeaderUpdater that receives the title panel. The finished panel is
 * registered with ComponentRegistry under the component type of RadioWmtBuilderInternal arrays,
 * and getPanel returns it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.ui.widgets.ShowingBinder;
import portal.publishers.FunctionPublisher;
import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import wmt.common.framework.InterfaceType;
import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.radiodist.app.RadioWmtBuilderInternal;
import syviza.definition.Attributes;

public final class ConfigEditPanel
		implements PanelProvider
{
	private final CircuitPanel sessionCircuits;
	private final CircuitPanel auxCircuits;
	private final CircuitPanel syncCircuits;
	private final PageTabbedPane circuitTable;
	private final JPanel contentPanel = new JPanel(new BorderLayout());

	public ConfigEditPanel(Scope scope, GuiManager guiManager)
	{
		new ShowingBinder();
		JPanel jpanel = new JPanel(new BorderLayout());
		JLabel jlabel = new JLabel(Messages.configEditTitle.format(new String[0]));
		Object obj = PortalLookAndFeel.getDefaultFont();
		// The title uses the look-and-feel default font in bold.
		Font font = ((Font) (obj)).deriveFont(Font.BOLD);
		wmt.common.gui.utilities.IconResource iconProvider = Icons.configEdit;
		jlabel.setIcon(iconProvider.getIcon(this, false));
		jlabel.setFont(font);
		jlabel.setForeground(PortalLookAndFeel.getTitleColor());
		jpanel.add(jlabel, "Center");
		ValueSource2 publisher = buildPublishers(scope);
		ShowingBinder showingbinder1 = new ShowingBinder();
		// The updater gets both the publisher and the title panel, which is added to the north of
		// contentPanel further down.
		HeaderUpdater headerUpdater = new HeaderUpdater(this, publisher, jpanel);
		// contentPanel is the bound component and headerUpdater is what runs for the publisher.
		showingbinder1.bind(new Observable[]
		{
			publisher
		}, contentPanel, headerUpdater);
		circuitTable = new PageTabbedPane();
		// Page changes are forwarded with the GUI manager through PageChangeHandler.
		PageChangeHandler pageChangeHandler = new PageChangeHandler(this, guiManager);
		circuitTable.addPageListener(pageChangeHandler);
		sessionCircuits = new CircuitPanel(scope, false, new InterfaceType[]
		{
			InterfaceType.ethernetAndTdm, InterfaceType.wayside
		});
		auxCircuits = new CircuitPanel(scope, false, new InterfaceType[]
		{
			InterfaceType.aux
		});
		// Of the three panels, only the sync panel passes true as the second argument.
		syncCircuits = new CircuitPanel(scope, true, new InterfaceType[]
		{
			InterfaceType.ethernetAndTdm
		});
		// Each page passes its key string as both the first and the last argument, together with a
		// help label.
		circuitTable.addPage("ConfEditCircuits", HelpLabel.alarmPrefixLabel, sessionCircuits.getComponent(), "ConfEditCircuits");
		circuitTable.addPage("ConfEditAuxCircuits", HelpLabel.alarmMajorLabel, auxCircuits.getComponent(), "ConfEditAuxCircuits");
		circuitTable.addPage("ConfEditSyncCircuits", HelpLabel.alarmMinorLabel, syncCircuits.getComponent(), "ConfEditSyncCircuits");
		contentPanel.add(jpanel, "North");
		contentPanel.add(circuitTable);
		JPanel jpanel1 = contentPanel;
		Class class1 = panelComponentType;
		// The type is worked out once, through an empty array's class, and cached in the static
		// field for later instances.
		if (class1 == null)
		{
			RadioWmtBuilderInternal radiowmtbuilder[] = new RadioWmtBuilderInternal[0];
			class1 = radiowmtbuilder.getClass().getComponentType();
			panelComponentType = class1;
		}
		ComponentRegistry.register(jpanel1, class1);
	}

	/**
	 * Each call creates new publishers from the scope; the function and the dependency array list
	 * the sources in the same order.
	 */
	public static ValueSource2 buildPublishers(Scope scope)
	{
		ValueSource2 status = scope.publisher(Attributes.editStatus);
		ValueSource2 session = scope.publisher(Attributes.editSession);
		ValueSource2 circuits = scope.listPublisher(Attributes.circuitTable);
		CircuitConfigFunction function = new CircuitConfigFunction(status, session, circuits);
		return new FunctionPublisher(function, new ValueSource2[]
		{
			status, session, circuits
		});
	}

	public final JPanel getPanel()
	{
		return contentPanel;
	}

	private static Class panelComponentType;

}
