/*
 * A refresh step that updates both parts of a LabeledPanel from a ConfigurableValue2. The panel is
 * shown only when the value is available and either the first part reports itself shown or the
 * value has a value.
 */
package unnamed;

final class VisibilityTask
    implements Refreshable3
{

    VisibilityTask(LabeledPanel labeledpanel, ConfigurableValue2 activexmloptionbase)
    {
        owner = labeledpanel;
        item = activexmloptionbase;
    }

    public final void getSources()
    {
        if(item.isAvailable())
        {
            boolean shown = owner.timeRemaining.update(item);
            // The second part is updated in every available case, but its result never affects
            // visibility.
            owner.statusIndicator.update(item);
            boolean flag = shown || item.hasValue();
            owner.panel.setVisible(flag);
        } else
        {
            // An unavailable item hides the panel without updating either part.
            owner.panel.setVisible(false);
        }
    }

    private ConfigurableValue2 item;
    private LabeledPanel owner;
}
