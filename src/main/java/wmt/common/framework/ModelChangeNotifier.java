package wmt.common.framework;

/**
 * Lets model-change listeners be registered and removed.
 */
public interface ModelChangeNotifier {
  /** The set of components changed; the event carries the new ComponentSet. */
  ChangeEvent COMPONENTS = new ChangeEvent("COMPONENTS");
  /** The model was enabled or disabled; the event carries a Boolean. */
  ChangeEvent ENABLED = new ChangeEvent("ENABLED");
  /** A property of the model changed; the event carries its new value. */
  ChangeEvent PROPERTY = new ChangeEvent("PROPERTY");
  void addModelChangeListener(ModelChangeListener listener);
  void removeModelChangeListener(ModelChangeListener listener);
}
