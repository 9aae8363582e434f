/*
 * Syncs a checkbox menu item with a binder and two boolean publishers whenever it is refreshed. It
 * first enables the item only while the binder reports every value ready. Once ready, the item
 * stays enabled if either publisher holds TRUE, and its check mark mirrors the secondary
 * publisher. The menu passed to the constructor is not kept.
 */
package unnamed;

import javax.swing.JCheckBoxMenuItem;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

final class CheckBoxStateUpdater
    implements Refreshable3 {

  private JCheckBoxMenuItem checkBox;
  private ShowingBinder state;
  private ValueSource2 primaryPublisher;
  private ValueSource2 secondaryPublisher;

  CheckBoxStateUpdater(OptionsMenu menu, JCheckBoxMenuItem checkBox, ShowingBinder state, ValueSource2 primaryPublisher, ValueSource2 secondaryPublisher) {
    this.checkBox = checkBox;
    this.state = state;
    this.primaryPublisher = primaryPublisher;
    this.secondaryPublisher = secondaryPublisher;
  }

  /**
   * Enabling is set first, so a not-ready binder leaves the item disabled and its selection
   * untouched. Example: primary FALSE and secondary TRUE gives an item that is enabled and
   * checked.
   */
  public final void getSources() {
    MenuItemSync.apply(checkBox, state);
    if (state.allReady()) {
      // Both values are cast and unboxed, so this branch relies on each publisher holding a
      // Boolean once the binder is ready.
      checkBox.setEnabled((Boolean) primaryPublisher.getValue() || (Boolean) secondaryPublisher.getValue());
      checkBox.setSelected((Boolean) secondaryPublisher.getValue());
      return;
    }
    MenuItemSync.apply(checkBox, state);
  }

  /** Keeps a menu item usable only while every value of its binder is ready. */
  static final class MenuItemSync {

    private MenuItemSync() {
    }

    static void apply(JCheckBoxMenuItem item, ShowingBinder state) {
      item.setEnabled(state.allReady());
    }
  }
}
