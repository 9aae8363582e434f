/*
 * Rebuilds the owner's panel on each refresh. It clears the panel and refreshes the publisher
 * first, then adds the real panel in the center if the widget is complete, or a placeholder built
 * for TerminalType.DEFAULT at the south if it is not.
 */
package unnamed;

final class PanelRefresher implements Refreshable3
{
    private ComponentListPanel owner;

    PanelRefresher(ComponentListPanel $owner)
    {
        owner = $owner;
    }

    @Override
	public final void getSources()
    {
        owner.panel.removeAll();
        // The refresh runs before the completeness check, so the check sees the refreshed state.
        owner.publisher.refresh();

        if (owner.widget.isComplete())
        {
            owner.panel.add(ComponentListPanel.buildGrid(owner).createPanel(), "Center"); // borderLayout
        }
        else
        {
            final GridPanelBuilder fake = new GridPanelBuilder(TerminalType.DEFAULT);
            owner.panel.add(fake.createPanel(), "South");
        }
    }
}
