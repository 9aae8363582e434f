/*
 * Hosts one editor screen per unit type inside a ViewHost. register and registerAll map each
 * UnitType to a ComponentScreen, setDefault adds a fallback, and the constructor builds a
 * last-resort screen from an empty BasePanel. Name, component, label and key come from a delegate
 * MenuItemGroup. Control calls such as setActive, reset or refreshAll go to the delegate and then
 * to whichever screen is active. setModel attaches a SelectionSetter to the selector, the static
 * showScreen picks the screen matching the selector's current view, and applyPendingModel then
 * detaches the listener and gives the active screen its model, so setModel must run before both.
 */
package unnamed;

import java.awt.Component;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;

import portal.help.HelpTopic;
import wmt.common.framework.TaskTracker;
import wmt.common.framework.TrackerListener;
import wmt.common.framework.UnitType;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class CompositeEditor
    implements HelpProvider {
  private final Marker resources;
  final TaskHandle context;
  /**
   * The view returned by selector.createView for the last shown screen. Its type picks the
   * registered screen, and it can be null.
   */
  ContextSource currentKey = null;
  final ViewHost selector;
  /**
   * A raw map from UnitType to ComponentScreen, filled only by register.
   */
  final Map groups = new HashMap();
  /**
   * The screen currently shown. It stays null until showScreen first runs, which is why the
   * forwarding methods test it.
   */
  ComponentScreen active;
  /**
   * The fallback screen set by setDefault or addItem. Each call replaces the earlier one.
   */
  ComponentScreen pending;
  final ComponentScreen defaultGroup;
  private final HelpProvider delegate;
  // the screen last chosen in the selector; SelectionSetter skips a repeated choice
  ScreenIdentifier selectedScreen;
  /**
   * The second child of the tracker built in setModel, held until applyPendingModel passes it to
   * the active screen.
   */
  TrackerListener pendingModel;
  final SelectionSetter listener = new SelectionSetter(this);
  /**
   * Set by setObserver. When present, showScreen passes it the state of each newly active screen.
   */
  WindowController observer;
  /**
   * When true, setObserver gives the delegate's component the portal panel border, and showScreen
   * may ask the selector for a border.
   */
  final boolean bordered;

  public CompositeEditor(final String name, final HelpLabel helpLabel, final Component component,
                         final Marker resources, final TaskHandle context,
                         final DataHandler[] binderArray, final ViewHost selector) {
    this(name, helpLabel, component, resources, context, binderArray, selector, false);
  }

  public CompositeEditor(final String name, final HelpLabel helpLabel, final Component component,
                         final Marker resources, final TaskHandle context,
                         final DataHandler[] binderArray, final ViewHost selector,
                         final boolean bordered) {
    new HashMap();
    this.bordered = bordered;
    ContextValidator.requireNonNull(resources, context, selector);

    // Every screen created later is built with these resources and this context.
    this.resources = resources;
    this.context = context;
    this.selector = selector;

    // The delegate receives the binders passed here, while each type screen gets its own binder
    // through createScreen.
    this.delegate = new MenuItemGroup(name, helpLabel, component, resources, context, binderArray, HelpTopic.DEFAULT);

    // the same panel serves as both component and binder
    final BasePanel basePanel = new BasePanel();
    // This is built last because createScreen hands the already stored resources and context to
    // the new screen.
    this.defaultGroup = this.createScreen(basePanel, basePanel, HelpTopic.DEFAULT);
  }


  public final String getName() {
    return this.delegate.getName();
  }

  public final Component getComponent() {
    return this.delegate.getComponent();
  }

  /**
   * The method registers the selection listener, then fans the caller's tracker out through a new
   * TaskTracker into two children. One child goes to the delegate now; the other is kept as
   * pendingModel for the screen chosen later. Clearing selectedScreen makes the next choice count
   * as new even if it repeats the last one.
   */
  public final void setModel(final TrackerListener tracker) {

    this.selector.addView(this.listener);

    final TaskTracker tracker2 = new TaskTracker();
    tracker2.addTrackerListener(tracker);

    final TrackerListener model = tracker2.createChild();

    this.pendingModel = tracker2.createChild();
    tracker2.start();
    this.selectedScreen = null;

    this.delegate.setModel(model);
  }

  /**
   * Refreshes the delegate, the built-in screen, the setDefault screen if any, and each registered
   * screen. active is not refreshed separately, because showScreen picks it from among these.
   */
  public final void refresh() {
    this.delegate.refresh();
    this.defaultGroup.refresh();

    if (this.pending != null) {
      this.pending.refresh();
    }
    final Iterator groupIterator = this.groups.values().iterator();
    while (groupIterator.hasNext()) {
      ((HelpProvider) groupIterator.next()).refresh();
    }
  }

  public final <P extends Component & DataHandler> void registerAll(final UnitType[] sourceTypes,
                          final P dccPad,
                          final HelpTopic sanitizer,
                          final HelpEntry... sanitizers) {


    // Each overload fills in defaults (flag false and an empty FlagSet). A panel that is both
    // Component and DataHandler is passed as both ui and binder, so every path ends in the
    // seven-argument register.
    this.registerAll(sourceTypes, dccPad, false, new FlagSet(), sanitizer, sanitizers);
  }


  public final <P extends Component & DataHandler> void registerAll(final UnitType[] sourceTypes,
                          final P dccPad,
                          final FlagSet filters,
                          final HelpTopic sanitizer,
                        final HelpEntry... sanitizers) {


    this.registerAll(sourceTypes, dccPad, false, filters, sanitizer, sanitizers);
  }


  public final <P extends Component & DataHandler> void registerAll(final UnitType[] sourceTypes,
                          final P dccPad,
                          final boolean validators,
                          final FlagSet filters,
                          final HelpTopic sanitizer,
                          final HelpEntry... sanitizers) {

    this.registerAll(sourceTypes, dccPad, dccPad, validators, filters, sanitizer, sanitizers);
  }

  public final void registerAll(final UnitType[] componentTypes,
                          final Component ui,
                          final DataHandler binder,
                          final boolean flag,
                          final FlagSet filters,
                          final HelpTopic sanitizer,
                          final HelpEntry... sanitizers) {


    // The whole array is checked before the loop registers any type.
    ContextValidator.requireNonNullElements(componentTypes);
    for (int n = 0; n < componentTypes.length; ++n) {
      final UnitType componentType = componentTypes[n];
      this.register(componentType, ui, binder, flag, filters, sanitizer, sanitizers);
    }
  }

  public final <P extends Component & DataHandler> void register(final UnitType componentType,
                       final P dccPad,
                       final HelpTopic sanitizer,
                       final HelpEntry... sanitizers) {

    this.register(componentType, dccPad, dccPad, false, new FlagSet(), sanitizer, sanitizers);
  }

  public final void register(final UnitType componentType,
                       final Component ui,
                       final DataHandler binder,
                       final HelpTopic sanitizer,
                       final HelpEntry... sanitizers) {

    this.register(componentType, ui, binder, false, new FlagSet(), sanitizer, sanitizers);
  }

  public final void register(final UnitType componentType,
                       final Component ui,
                       final DataHandler binder,
                       final boolean flag,
                       final FlagSet filters,
                       final HelpTopic sanitizer,
                       final HelpEntry... sanitizers) {

    ContextValidator.requireNonNull(componentType, ui, binder);
    // Each type may be registered once. With assertions off, a duplicate replaces the earlier
    // screen through put.
    assert !this.groups.containsKey(componentType) : componentType.getName();
    this.groups.put(componentType, this.createScreen(ui, binder, flag, filters, sanitizer, sanitizers));
  }

  public final <P extends Component & DataHandler> void setDefault(final P dccPad) {
    this.setDefault(dccPad, HelpTopic.DEFAULT);
  }

  public final <P extends Component & DataHandler> void setDefault(final P dccPad,
                         final HelpTopic sanitizer) {
    ContextValidator.requireNonNull(dccPad);
    // showScreen uses this screen for any view whose type has no registered screen, ahead of the
    // built-in default.
    this.pending = this.createScreen(dccPad, dccPad, sanitizer);
  }

  /** Same as setDefault: the panel shown while no registered unit type is selected. */
  public final <P extends Component & DataHandler> void addItem(final P dccPad) {
    this.setDefault(dccPad);
  }

  public final <P extends Component & DataHandler> void addItem(final P dccPad,
                         final HelpTopic sanitizer) {
    this.setDefault(dccPad, sanitizer);
  }


  public final void setObserver(final WindowController observer,
                          final ScreenIdentifier screen) {
    this.observer = observer;
    this.selector.showNode(screen);

    this.delegate.setObserver(observer, screen);

    final Component component = this.delegate.getComponent();
    if ((component instanceof JComponent) && this.bordered) {
      ((JComponent) component).setBorder(PortalLookAndFeel.getPanelBorder());
    }
  }

  public final void setObserverOnly(final WindowController observer) {
    this.delegate.setObserverOnly(observer);
  }

  /**
   * This reads active without a null test, so showScreen must have run first.
   */
  public final HelpTopic getHelpTopic() {
    return this.active.getHelpTopic();
  }

  public final void setActive(final boolean active) {
    this.delegate.setActive(active);
    if (this.active != null) {
      this.active.setActive(active);
    }
  }

  public final void refreshAll() {
    this.delegate.refreshAll();
    if (this.active != null) {
      this.active.refreshAll();
    }
  }

  public final String getLabel() {
    return this.delegate.getLabel();
  }

  public final String getKey() {
    return this.delegate.getKey();
  }

  public final void setTarget(final TrackerListener target) {
    this.delegate.setTarget(target);
  }

  public final void bind(final WindowController controller, final ScreenIdentifier screen) {
    this.delegate.bind(controller, screen);
  }

  public final void bindModel(final WindowController controller) {
    this.delegate.bindModel(controller);
  }

  /**
   * A MainFrame serves as the WindowController, so show is setObserver for that frame.
   */
  public final void show(final MainFrame frame, final ScreenIdentifier screen) {
    this.setObserver(frame, screen);
  }

  // The settings below reach the delegate and, once one is chosen, the active screen, as
  // setActive does.
  public final void setEnabledState(final boolean enabled) {
    this.delegate.setEnabledState(enabled);
    if (this.active != null) {
      this.active.setEnabledState(enabled);
    }
  }

  public final void setLocked(final boolean locked) {
    this.delegate.setLocked(locked);
    if (this.active != null) {
      this.active.setLocked(locked);
    }
  }

  public final void reset() {
    this.delegate.reset();
    if (this.active != null) {
      this.active.reset();
    }
  }

  public final void stopEditing() {
    this.delegate.stopEditing();
    if (this.active != null) {
      this.active.stopEditing();
    }
  }

  /**
   * The short form used for default screens: flag false and an empty FlagSet.
   */
  private ComponentScreen createScreen(final Component component,
                                       final DataHandler binder,
                                       final HelpTopic sanitizer) {
    return this.createScreen(component, binder, false, new FlagSet(), sanitizer);
  }

  private ComponentScreen createScreen(final Component component,
                                       final DataHandler binder,
                                       final boolean flag,
                                       final FlagSet filters,
                                       final HelpTopic sanitizer,
                                       final HelpEntry... sanitizers) {

    assert component != null && binder != null;

    // Each screen gets this editor, the shared resources and context, and its one binder wrapped
    // in a one-element array.
    return new ComponentScreen(this, component, this.resources, this.context, new DataHandler[]{binder}, flag, filters, sanitizer, sanitizers);

  }

  /**
   * A linear scan over the registered types that compares by identity and stops at the first
   * match. An empty map gives false.
   */
  static boolean hasScreenFor(final CompositeEditor editor, final ContextSource source) {
    boolean found = false;
    for (final Iterator iterator = editor.groups.keySet().iterator(); iterator.hasNext();) {
      final UnitType componentType = (UnitType) iterator.next();
      if (source.getType() == componentType) {
        found = true;
        break;
      }
    }
    return found;
  }

  /**
   * The view created for the screen becomes currentKey. A null view, or one whose type has no
   * registered screen, falls through to the fallback below.
   */
  static void showScreen(final CompositeEditor editor, final ScreenIdentifier screen) {
    editor.currentKey = editor.selector.createView(screen);
    final ContextSource key = editor.currentKey;
    ComponentScreen group = null;
    if (key != null) {
      group = (ComponentScreen) editor.groups.get(key.getType());
    }
    // fall back to the default set by setDefault, else the built-in one
    if (group == null) {
      group = editor.pending != null ? editor.pending : editor.defaultGroup;
    }
    assert group != null;
    editor.active = group;
    // border is true only for a bordered editor whose chosen screen's view is not bordered. For
    // example, a bordered editor showing a bordered view gives false.
    final boolean border = editor.bordered && !group.view.isBordered();
    editor.selector.setComponentEnabled(group.getComponent(), border);
    // The observer, if one was set, receives the state of the screen just made active.
    if (editor.observer != null && editor.active != null) {
      editor.observer.showItems(editor.active.getState());
    }
  }

  /**
   * The listener is removed before the model is handed over. This needs setModel and showScreen to
   * have run, or pendingModel or active is null.
   */
  static void applyPendingModel(final CompositeEditor editor) {
    editor.selector.removeView(editor.listener);
    editor.active.setModel(editor.pendingModel);
  }
}
