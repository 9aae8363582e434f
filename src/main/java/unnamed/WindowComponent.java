/*
 * Controller for a view that is a window, which is shown and hidden through a WindowController
 * rather than placed in a container.
 */
package unnamed;

import java.awt.Window;

public final class WindowComponent extends StatefulController {

  public WindowComponent(String name, HelpLabel label, Window window, Marker marker, TaskHandle taskHandle, DataHandler[] tabComponents, portal.help.HelpTopic helpContext) {
    super(name, label, window, marker, taskHandle, tabComponents, helpContext);
    attached = false;
  }

  public final void attachTo(WindowController wp, ScreenIdentifier metrics) {
    // With assertions on, a null controller or a view that is not a Window fails here; with them
    // off, a non-window view fails at the cast.
    if(!assertionsDisabled && wp == null) {
      throw new AssertionError();
    }
    if(!assertionsDisabled && !(getView() instanceof Window)) {
      throw new AssertionError();
    } else {
      wp.showWindow((Window)getView());
      return;
    }
  }

  public final void detachFrom(WindowController wp) {
    if(!assertionsDisabled && wp == null) {
      throw new AssertionError();
    }
    if(!assertionsDisabled && !(getView() instanceof Window)) {
      throw new AssertionError();
    } else {
      wp.hideWindow((Window)getView());
      return;
    }
  }

  public final boolean isAttached() {
    return attached;
  }

  public final boolean attachNotHandled(HideHandler handler) {
    // Only a window view gets the HiddenListener; attached becomes true on success, and nothing in
    // this class sets it back to false.
    if(getView() instanceof Window) {
      ((Window)getView()).addComponentListener(new HiddenListener(this, this, handler));
      attached = true;
      return true;
    } else {
      return false;
    }
  }

  private boolean attached;
  private static final boolean assertionsDisabled = !WindowComponent.class.desiredAssertionStatus();
}
