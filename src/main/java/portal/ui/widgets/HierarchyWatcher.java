/*
 * Ties the showing of a component's contents to a ValueSource2 through one ShowingBinder, with a
 * VisibilityUpdateAction that is given the components to exclude. Every binding method ends in
 * watchExcluding. watch climbs one level: it binds the parent with the component itself excluded,
 * adds a HierarchyChangeHandler for later hierarchy changes, and unbinds when there is no parent.
 */
package portal.ui.widgets;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JComponent;

import portal.publishers.ValueSource2;

public final class HierarchyWatcher {
  private final ShowingBinder registry = new ShowingBinder();

  public HierarchyWatcher() {}

  public HierarchyWatcher(
      ValueSource2 source,
      JComponent component,
      JComponent... include) {
    watchExcluding(source, component, include);
  }

  public HierarchyWatcher(ValueSource2 source, JComponent component) {
    // Passes the component's direct children, as they are at construction time, as the excluded
    // list.
    this(source, component, Arrays.asList(component.getComponents()).toArray(new JComponent[0]));
  }

  public final void watch(ValueSource2 source, JComponent component) {
    component.addHierarchyListener(new HierarchyChangeHandler(this, source, component));
    watchAncestors(source, component);
  }

  // Binds to the parent of the component, or unbinds once the component has no parent.
  final void watchAncestors(ValueSource2 source, JComponent component) {
    if (component.getParent() == null) {
      registry.unbind();
    } else {
      watchExcluding(source, (JComponent) component.getParent(), component);
    }
  }

  public final void watchExcluding(
      ValueSource2 source,
      JComponent component,
      Component... exclude) {
    // The component itself must not be among the excluded ones; this is checked only when
    // assertions are enabled.
    assert !Arrays.asList(exclude).contains(component);
    registry.bind(source, component, new VisibilityUpdateAction(this, source, exclude));
  }

  /** As watchExcluding: the contents are shown while the source holds true. */
  public final void attach(ValueSource2 source, JComponent component, Component... contents) {
    watchExcluding(source, component, contents);
  }

  public final void bind(ValueSource2 source, JComponent component, Component... contents) {
    watchExcluding(source, component, contents);
  }
}
