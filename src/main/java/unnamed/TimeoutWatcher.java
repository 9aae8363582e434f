/*
 * Watches the model of the controller's owner; when isReady holds, meaning isDaylightTime is
 * false, onReady calls SessionController.finishActivation.
 */
package unnamed;

final class TimeoutWatcher extends ModelChangeOneShot {

  protected final boolean isReady() {
    if (!owner.owner.model.isDaylightTime()) {
      return true;
    }
    return false;
  }
  
  protected final void onReady() {
    SessionController.finishActivation(owner);
  }

  public TimeoutWatcher(SessionController p) {
    super(p.owner.model);
    this.owner = p;
  }


  private SessionController owner;
}
