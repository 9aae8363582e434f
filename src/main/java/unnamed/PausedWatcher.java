package unnamed;

/**
 * Watches a paused activation: once the owner's model is no longer pending, the activation is
 * finished and the controller stops.
 */
final class PausedWatcher extends ModelChangeOneShot {

  PausedWatcher(SessionController p) {
    super(p.owner.model);
    this.owner = p;
  }

  protected final boolean isReady() {
    return !owner.owner.model.isDaylightTime();
  }

  protected final void onReady() {
    SessionController.finishActivation(owner);
  }

  private SessionController owner;
}
