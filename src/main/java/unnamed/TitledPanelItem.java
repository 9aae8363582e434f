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
    private final java.util.List listeners = new java.util.ArrayList();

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

    /** The item is known by its title. */
    public String getName()
    {
        return title;
    }

    // The item reads its settings through its own scope and waits on no service: it is ready and
    // available from the start, so a channel that registers is told so at once.

    public boolean isModelValid()
    {
        return true;
    }

    public boolean isServiceReady()
    {
        return true;
    }

    public boolean isServiceAvailable()
    {
        return true;
    }

    public void registerServiceRequest2(Object channel, wmt.common.framework.ServiceListener listener)
    {
        listener.handle(new wmt.common.framework.ServiceEvent(this, 1, null));
    }

    public void deregisterServiceRequest2(Object channel)
    {
    }

    public void renewServiceInformation()
    {
    }

    // The item's state never changes, so its listeners are only kept until they are removed.

    public void addModelChangeListener(wmt.common.framework.ModelChangeListener listener)
    {
        listeners.add(listener);
    }

    public void removeModelChangeListener(wmt.common.framework.ModelChangeListener listener)
    {
        listeners.remove(listener);
    }

    public JComponent getComponent()
    {
        return panel.getComponent();
    }
}
