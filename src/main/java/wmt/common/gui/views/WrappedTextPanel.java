package wmt.common.gui.views;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * A panel that displays a wrapped text with an optional icon.
 */
public final class WrappedTextPanel extends ManagedPanel {

  private final JLabel iconLabel;
  private final JTextArea textArea;

  /**
   * Create an empty panel.
   */
  public WrappedTextPanel() {
    this(false);
  }

  /**
   * Create a text panel, associated with the supplied text and icon. If the
   * icon is non-null, it will be displayed to the left of the specified text.
   *
   * @param text initial text to display
   * @param icon optional icon to associate with the text
   */
  public WrappedTextPanel(String text, Icon icon) {
    this(false);
    setText(text);
    setIcon(icon);
  }

  /**
   * Both public constructors come here; the flag is ignored.
   */
  private WrappedTextPanel(boolean flag) {
    super();
    iconLabel = new JLabel();

    textArea = new JTextArea();
    setLayout(new FormLayout());
    // The icon column has zero weight, so the text column takes all the spare width and wraps.
    add(iconLabel,
      new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                GridBagConstraints.NONE,
                                new Insets(0, 0, 0, 0), 0, 0));

    add(textArea,
        new GridLayoutConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 0, 0, 0), 0, 0));

    // Word wrapping needs both settings; the area is read-only, transparent and unfocusable so it
    // looks like a label.
    textArea.setLineWrap(true);
    textArea.setWrapStyleWord(true);

    textArea.setEditable(false);
    textArea.setOpaque(false);
    textArea.setFont(PortalLookAndFeel.getDefaultFont());
    textArea.setFocusable(false);
  }

  /**
   * Display the supplied text in this panel
   *
   * @param value new text to display
   */
  public final void setText(String value) {
    textArea.setText(value);
  }

  /**
   * Shows a message in this panel, as setText does.
   */
  public final void setMessage(String message) {
    setText(message);
  }

  /**
   * Shows the text in this panel, as setText does.
   */
  public final void setContent(String content) {
    setText(content);
  }

  /**
   * @return the text this panel displays
   */
  public final String getText() {
    return textArea.getText();
  }

  /**
   * Resets the displayed icon to the value supplied
   *
   * @param value icon that will appear to the left of the text, or
   * null if there is no icon
   */
  public final void setIcon(Icon value) {
    iconLabel.setIcon(value);
    // The 6-pixel right gap appears only when an icon is set, so text without an icon stays flush
    // left.
    if (value == null) {
      iconLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    } else {
      iconLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 6));
    }
  }

  // Applies the font to the text area once it exists
  public final void setFont(Font font) {
    // setFont can be called by the superclass constructor before textArea exists; it then falls
    // back to the panel.
    if (textArea == null) {
      super.setFont(font);
    } else {
      textArea.setFont(font);
    }
  }

  // Applies the focusable state to the text area
  public final void setFocusable(boolean value) {
    // Only the text area's focus changes, not the panel's.
    textArea.setFocusable(value);
  }
  
}
