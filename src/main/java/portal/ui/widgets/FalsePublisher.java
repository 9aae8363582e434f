/*
 * Published value whose isVisible always returns false; the ComboBoxField constructor argument is
 * not used.
 */
package portal.ui.widgets;

final class FalsePublisher extends portal.publishers.PublishedValue
{

    public final boolean isVisible()
    {
        return false;
    }

    FalsePublisher(ComboBoxField comboboxfield)
    {
    }
}
