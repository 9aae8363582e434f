/*
 * On refresh, if the title source has a value, the settings show circuits and that value is false,
 * it sets the port label to an HTML-wrapped no-circuits message; in every other case it leaves the
 * label unchanged.
 */
package unnamed;

final class HtmlTextUpdater implements Refreshable3
{
    private PortPanel owner;

    HtmlTextUpdater(PortPanel outer)
    {
        this.owner = outer;
    }

    @Override
    public final void getSources()
    {
        if (this.owner.titleSource.hasValue()
                && this.owner.settings.showsCircuits()) {
            if (!(Boolean) this.owner.titleSource.getValue())
                this.owner.portLabel.setText(
                        "<html>" + LocalizedText.noCircuitsConnected.join() + "</html>");
        }
    }
}
