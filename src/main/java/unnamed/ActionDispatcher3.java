package unnamed;

import java.awt.event.ActionEvent;

/**
 * Action event for a dispatched action: its source is the target and its command is the ID of the
 * screen identifier built from the action and the original source.
 */
final class ActionDispatcher3 extends ActionEvent {

    ActionDispatcher3(Object target, int id, ScreenIdentifier screen) {
        super(target, id, screen.getName());
    }
}
