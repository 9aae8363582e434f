/*
 * Builds a panel holding a table view of software status rows. Values from the scope's Factories
 * pass through a context-entry builder and then a child value mapper. The result is concatenated
 * into a table, which the view shows with four editable cells and one rendered column. A
 * PeriodicRefresher is attached to the view's component. isUpdateAvailable scans the same table
 * for an active row whose version is newer than a given one.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.publishers.ChildValueMapper;
import portal.publishers.Column;
import portal.publishers.ConcatenatedTable;
import portal.publishers.ConvertedValue;
import portal.publishers.NamedColumn;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.Version;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.MibDefinitions;

public final class PublisherPanel implements PanelProvider
{
    private final JPanel panel;
    private final ConcatenatedTable publisherChain;
    private final Callback view;
	/**
	 * Column keys for flags carried in table rows; activeFlag is read by isUpdateAvailable, and
	 * defaultFlag is the only public one.
	 */
	static final Column visibleFlag = new NamedColumn(false);
	static final Column selectionFlag = new NamedColumn(false);
	static final Column filterFlag = new NamedColumn(false);
	static final Column activeFlag = new NamedColumn(false);
	public static final Column defaultFlag = new NamedColumn(false);

	public PublisherPanel(Scope scope)
	{
        panel = new ManagedPanel(new BorderLayout());
        Factories factories;
        ValueSource2 source = (factories = Factories.create(scope)).getValueSource();
        ConvertedValue contextValue = new ConvertedValue(source, new ContextEntryBuilder());
        ChildValueMapper childMapper = new ChildValueMapper(new ContextResolver(scope));
        ConvertedValue chained = new ConvertedValue(contextValue, childMapper);
        // The same table feeds the view and is returned by getPublisher, so callers see exactly
        // the rows the panel shows.
        publisherChain = new ConcatenatedTable(chained, null);
        view = new Callback(publisherChain, CacheOptions.withName(LocalizedText.softwareStatus.join(new String[0])));
        view.addColumn(new EditableTableCell(LocalizedText.recover.join(new String[0]), selectionFlag, false));
        view.addColumn(new EditableTableCell(LocalizedText.safetyStartupTimerFiring.join(new String[0]), filterFlag, false));
        view.addColumn(new EditableTableCell(LocalizedText.version.join(new String[0]), MibDefinitions.swDetailsVersion, false));
        view.addColumn(new EditableTableCell(LocalizedText.radiusUpper.join(new String[0]), visibleFlag, false));
        RenderedColumn column;
        (column = new RenderedColumn(LocalizedText.lowerLayerDown.join(new String[0]), MibDefinitions.lowerLayerDownState, new PercentCellRenderer(500))).setWidth(100, false);
        view.addColumn(column);
        // The refresher is not kept in a field.
        new PeriodicRefresher(view.getComponent(), 500);
        panel.add(view.getComponent(), "Center");
    }


    public final JPanel getPanel()
    {
        return panel;
    }


    /**
     * Returns true as soon as a row is active and has a version string that sorts after the given
     * version, meaning compareTo gives a negative result. Rows with a missing or false active
     * flag, or with no version, are skipped. A table that is not editable always gives false.
     */
    public final boolean isUpdateAvailable(Version version)
    {
        if (publisherChain.isEditable())
        {
            for (int i1 = 0; i1 < publisherChain.getRowCount(); i1++)
            {
                Boolean active = (Boolean)publisherChain.getValue(i1, activeFlag);
                String s;
                if (active != null && active.booleanValue() && (s = (String)publisherChain.getValue(i1, MibDefinitions.swDetailsVersion)) != null && version.compareTo(new Version(s)) < 0)
                    return true;
            }
        }
        return false;
    }


    public final Table getPublisher()
    {
        return publisherChain;
    }
}
