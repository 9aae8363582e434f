package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import portal.publishers.ValueSource2;

/**
 * Edits a text value in place: a popup holding one text field over the component it is shown
 * on. The field follows the model and is enabled only while the model is available. Enter, or a
 * mouse press anywhere else in the window, writes the text back and closes the popup; Escape
 * closes it without writing.
 */
public final class InlinePopup {

	final ValueSource2 model;
	final JTextField textField = new JTextField(16);
	private final JPopupMenu popup = new JPopupMenu();
	private final ButtonStateUpdater modelListener = new ButtonStateUpdater(this);
	private final ContainerWatcher containerWatcher = new ContainerWatcher(this);
	private final MouseCloseHandler mouseHandler = new MouseCloseHandler(this);
	private Window window;

	public InlinePopup(final ValueSource2 model) {
		this.model = model;
		popup.add(textField);
		textField.addKeyListener(new EscapeKeyHandler(this));
		textField.addActionListener(new ActionRefreshListener(this));
	}

	/** Shows the popup at the given point of the component and listens to its window. */
	public final void show(final Component invoker, final int x, final int y) {
		if (popup.isVisible())
			return;
		model.attach(modelListener);
		modelListener.getSources();
		window = SwingUtilities.getWindowAncestor(invoker);
		if (window != null)
			registerListeners(window);
		popup.show(invoker, x, y);
		textField.requestFocusInWindow();
	}

	/** Closes the popup without writing the text, and stops listening. */
	public final void hide() {
		popup.setVisible(false);
		model.detach(modelListener);
		if (window != null) {
			unregisterListeners(window);
			window = null;
		}
	}

	/** Writes the text to the model, when it is available, and closes the popup. */
	final void handleTrigger() {
		if (popup.isVisible() && model.isAvailable())
			model.matches(textField.getText());
		hide();
	}

	/** Listens for presses on the component and, for a container, on all it holds now or later. */
	final void registerListeners(final Component component) {
		if (component == null || SwingUtilities.isDescendingFrom(component, popup))
			return;
		component.addMouseListener(mouseHandler);
		if (component instanceof Container) {
			final Container container = (Container) component;
			container.addContainerListener(containerWatcher);
			final Component[] children = container.getComponents();
			for (int i = 0; i < children.length; i++)
				registerListeners(children[i]);
		}
	}

	/** Undoes registerListeners for the component and all it holds. */
	final void unregisterListeners(final Component component) {
		if (component == null)
			return;
		component.removeMouseListener(mouseHandler);
		if (component instanceof Container) {
			final Container container = (Container) component;
			container.removeContainerListener(containerWatcher);
			final Component[] children = container.getComponents();
			for (int i = 0; i < children.length; i++)
				unregisterListeners(children[i]);
		}
	}
}
