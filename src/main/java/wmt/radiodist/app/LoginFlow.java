package wmt.radiodist.app;

import unnamed.AppController;
import unnamed.FetchRequest;
import unnamed.MainMenuBuilder;
import unnamed.ModelId;
import unnamed.PTHandler;
import unnamed.PortalPublisherService;
import unnamed.ProtectionMode2;

/**
 * The start's view of unit protection: the service of the connected terminal that pairs it with
 * a partner unit. With protection enabled the menu offers a session to the partner, and the main
 * window's layout follows whether this terminal is the primary or the secondary unit of the pair.
 */
final class LoginFlow
{
    /** The terminal's unit protection service. */
    private static final FetchRequest protectionRequest =
        new FetchRequest(ModelId.xp4MtuOptionModel, ProtectionMode2.MODE_ONE);

    private final PortalPublisherService protection;

    /**
     * Takes the unit protection service from the models the controller has loaded.
     *
     * @param controller the controller of the connected terminal
     */
    LoginFlow(AppController controller)
    {
        protection = (PortalPublisherService)controller
            .resolveModels(new FetchRequest[] { protectionRequest }, null)
            .findModel(protectionRequest);
    }

    /**
     * @return the unit protection service
     */
    final PortalPublisherService getContext()
    {
        return protection;
    }

    /**
     * @return <code>true</code> if unit protection is enabled on the terminal
     */
    final boolean needsLogin()
    {
        return protection.isEnabled();
    }

    /**
     * Adds the item that opens a session to the partner unit.
     *
     * @param menuBuilder the builder of the main menu
     */
    final void configure(MainMenuBuilder menuBuilder)
    {
        protection.start(menuBuilder, new PTHandler());
    }

    /**
     * @return <code>true</code> while the terminal is paired with its partner
     */
    final boolean isActive()
    {
        return protection.isActive();
    }

    /**
     * Only meaningful while {@link #isActive()} holds.
     *
     * @return <code>true</code> if this terminal is the secondary unit of the pair
     */
    final boolean isSecondary()
    {
        return protection.isSecondary();
    }
}
