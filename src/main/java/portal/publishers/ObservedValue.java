package portal.publishers;

import unnamed.Refreshable3;

/**
 * One source of a publisher registry as its listeners see it. A change of any registered source
 * first stages the current value of every entry and only then publishes them all, so listeners
 * never see one entry updated and another not yet. Writes go to the source and then to the
 * entry's on-add listener.
 */
public final class ObservedValue implements ValueSource2 {
  private final ValueSource2 source;
  private final PublishedValue published = new PublishedValue();
  private Object staged;
  private Refreshable3 onAdd;

  public ObservedValue(PublisherRegistry registry, ValueSource2 source) {
    this.source = source;
    published.bind(source, new RegistryRefresh(registry));
  }

  /** Takes the source's current value, or none while it has none. */
  static void prepare(ObservedValue entry) {
    entry.staged = entry.source.isEditable() ? entry.source.getValue() : null;
  }

  static void publish(ObservedValue entry) {
    entry.published.update(entry.staged);
  }

  public final void setOnAdd(Refreshable3 listener) {
    onAdd = listener;
  }

  public final Object getValue() {
    return published.getValue();
  }

  public final boolean matches(Object value) {
    boolean accepted = source.matches(value);
    if(onAdd != null)
      onAdd.getSources();
    return accepted;
  }

  public final boolean isEnabled() {
    return isEditable();
  }

  public final boolean isValid() {
    return !getState().hasErrors();
  }

  public final boolean isEditable() {
    return published.isEditable();
  }

  public final boolean isVisible() {
    return source.isVisible();
  }

  public final ErrorList getState() {
    return source.getState();
  }

  public final void attach(Refreshable3 listener) {
    published.attach(listener);
  }

  public final void detach(Refreshable3 listener) {
    published.detach(listener);
  }

  public final boolean isActive() {
    return published.isActive();
  }

  /** Stages and then publishes every entry of the registry. */
  static final class RegistryRefresh implements Refreshable3 {
    private final PublisherRegistry registry;

    RegistryRefresh(PublisherRegistry registry) {
      this.registry = registry;
    }

    public final void getSources() {
      PublisherRegistry.prepareAll(registry);
      PublisherRegistry.publishAll(registry);
    }
  }
}
