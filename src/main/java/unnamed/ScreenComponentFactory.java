package unnamed;

import wmt.common.framework.ModelNode;

/**
 * Makes the component that a screen shows for one model node (the I/O, link, protocol and
 * physical component factories of wmt.common.app).
 */
public interface ScreenComponentFactory {

    ScreenComponent createComponent(Screen screen, ModelNode node);
}
