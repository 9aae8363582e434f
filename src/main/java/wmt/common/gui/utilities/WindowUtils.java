package wmt.common.gui.utilities;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Window and dialog helpers: sizing and centring windows, and binding keys (Escape to close, and
 * other keys to actions) on a component and its children.
 */
public final class WindowUtils
{
	private WindowUtils() {}

	/** Centres the window on the screen. */
	public static void center(Window window)
	{
		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		Dimension size = window.getSize();
		window.setLocation(screen.x + Math.max(0, (screen.width - size.width) / 2),
				screen.y + Math.max(0, (screen.height - size.height) / 2));
	}

	/** Centres the window over its owner, or on the screen when it has none showing. */
	public static void centerOnParent(Window window)
	{
		Window owner = window.getOwner();
		if(owner != null && owner.isShowing()) { window.setLocationRelativeTo(owner); }
		else { center(window); }
	}

	public static void positionWindow(Window window) { centerOnParent(window); }

	public static void position(Window window) { positionWindow(window); }

	public static void place(Window window) { positionWindow(window); }

	/** Readies a dialog before it is laid out: escape closes it. */
	public static void configure(JDialog dialog) { installCloseKey(dialog); }

	/** Sizes the window to its content, unless it has a size, and centres it over its owner. */
	public static void prepare(Window window)
	{
		// A window its maker sized (the restore dialog's room for its messages) keeps its size.
		if (window.getWidth() == 0 || window.getHeight() == 0)
			window.pack();
		centerOnParent(window);
	}

	public static void configureWindow(Window window) { prepare(window); }

	/** Escape closes the dialog; it is then sized and centred over its owner. */
	public static void configureDialog(JDialog dialog)
	{
		installCloseKey(dialog);
		prepare(dialog);
	}

	/** Escape hides and disposes of the dialog. */
	public static void installCloseKey(JDialog dialog)
	{
		bindKey(dialog.getRootPane(), 27, new CloseListener(dialog));
	}

	/** Lays the container out again: a window is packed, a component revalidated. */
	public static void layoutComponents(Container container)
	{
		if(container instanceof Window) { ((Window)container).pack(); }
		else
		{
			container.invalidate();
			container.validate();
			container.repaint();
		}
	}

	/** Runs the listener when the key (a KeyEvent code, no modifiers) is pressed inside the component. */
	public static void bindKey(JComponent component, int keyCode, ActionListener listener)
	{
		bindKeyStroke(component, KeyStroke.getKeyStroke(keyCode, 0), listener);
	}

	public static void bind(JComponent component, int keyCode, ActionListener listener)
	{
		bindKey(component, keyCode, listener);
	}

	public static void register(JComponent component, int keyCode, ActionListener listener)
	{
		bindKey(component, keyCode, listener);
	}

	public static void bind(JComponent component, KeyStroke keyStroke, ActionListener listener)
	{
		bindKeyStroke(component, keyStroke, listener);
	}

	public static void install(JComponent component, int keyCode, ActionListener listener)
	{
		bindKey(component, keyCode, listener);
	}

	public static void bindKeyStroke(JComponent component, KeyStroke keyStroke, ActionListener listener)
	{
		component.registerKeyboardAction(listener, keyStroke, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	}

	/** Closes its dialog. */
	static final class CloseListener implements ActionListener
	{
		private final JDialog dialog;

		CloseListener(JDialog dialog) { this.dialog = dialog; }

		public void actionPerformed(ActionEvent event)
		{
			dialog.setVisible(false);
			dialog.dispose();
		}
	}
}
