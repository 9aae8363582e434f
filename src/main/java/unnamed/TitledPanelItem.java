package unnamed;

import javax.swing.JComponent;

import wmt.common.framework.ModelNode;
import wmt.common.framework.PanelItem;
import wmt.common.framework.PanelItemGroup;

/**
 * Panel item that is always available and shows a settings panel scoped to the model's path.
 */
public final class TitledPanelItem extends PanelItem implements TitledComponent
{
    // Fields

    private final String       title;
    private final SettingsPanel6 panel;

    // Constructors

    public TitledPanelItem(PanelItemGroup parent, AppController controller, ModelNode model,
            String title)
    {
        super( parent );

        this.title = title;

        // Controller and model are validated before being used below.
        ContextValidator.requireNonNullElements( new Object[]
        { controller, model } );

        this.setAlwaysAvailable();
        this.panel = new SettingsPanel6(
                new Scope( controller.getPublisherSource(), HierarchyResolver.resolve( model ) ) );
    }

    // Methods

    public String getTitle()
    {
        return title;
    }

    public JComponent getComponent()
    {
        JComponent component = panel.getComponent();
        return component;
    }
}
