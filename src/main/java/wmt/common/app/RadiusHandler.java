package wmt.common.app;

import portal.publishers.ConstantValue;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.SettingsPanel11;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the RADIUS settings of the terminal: its servers, retries and cache; the cache can be
 * purged only by a user with the RADIUS permission.
 * <p>
 * @see SettingsPanel11
 */
final class RadiusHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    RadiusHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new SettingsPanel11(resolver,
            ConstantValue.of(Boolean.valueOf(UserInfo.getInstance().hasPermission(UserInfo.RADIUS))));
    }
}
