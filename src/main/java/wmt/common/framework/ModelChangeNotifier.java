package wmt.common.framework;

/**
 * Lets model-change listeners be registered and removed.
 */
public interface ModelChangeNotifier {
  void addModelChangeListener(ModelChangeListener listener);
  void removeModelChangeListener(ModelChangeListener listener);
}
