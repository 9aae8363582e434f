/*
 * Shows a component in a popup menu opened from a button. The ActionButton3 helper's listener
 * toggles the popup. showPopup builds the JPopupMenu on first use and installs PopupLayout.
 * positionPopup places the popup below the anchor, or above it when it would run off the screen.
 * lastPoint and popupSize cache the last location and the last laid-out size, which PopupLayout
 * shares; showPopup, hidePopup and disablePopup clear them so the next layout starts afresh.
 * Static helpers load Properties and combine two value sources.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

import unnamed.ContextValidator;

public class DropdownWidget {
    private ActionButton3 popupHelper;
    /**
     * Created lazily by showPopup and null until the popup is first shown, which is why hidePopup,
     * isPopupShowing and disablePopup check it.
     */
    JPopupMenu popupMenu;
    /**
     * Screen location last applied; positionPopup skips setLocation when the new point equals it.
     */
    private Point lastPoint;
    /**
     * Last container size recorded by PopupLayout; null makes the next layout pass schedule a
     * relayout.
     */
    Dimension popupSize;
    JPanel contentPanel;
    JComponent content;
    /**
     * Component the popup hangs from; when it is null, the helper's button is used.
     */
    JComponent anchor;
    /**
     * When true, the popup's top is offset by the button's height instead of the anchor's.
     */
    private boolean anchorToPanel;

    public DropdownWidget(String label, JComponent component) {
        this(label, component, (JComponent) null);
    }

    /**
     * Uses di as the content and label as the anchor, with anchorToPanel on.
     */
    public DropdownWidget(JComponent di, JComponent label,
                          boolean component) {
        this((String) null, di, label, true, true);
    }

    /**
     * Uses di as the content and label as the anchor, with anchorToPanel off.
     */
    public DropdownWidget(JComponent di, JComponent label) {
        this((String) null, di, label, false, true);
    }

    public DropdownWidget(String label, JComponent content,
                          JComponent di) {
        this(label, content, di, false, true);
    }

    /**
     * Anchored form whose helper button gets its second flag false; the other public constructors
     * pass true.
     */
    public DropdownWidget(String label, JComponent content,
                          JComponent anchor, boolean anchorToPanel) {
        this(label, content, anchor, false, false);
    }

    /**
     * Builds the content panel and the helper button and registers the toggle listener; the popup
     * menu itself waits for showPopup.
     */
    private DropdownWidget(String label, JComponent content, JComponent anchor,
                           boolean anchorToPanel, boolean graphicsEnvironment) {
        this.contentPanel = new JPanel();
        this.content = content;
        this.anchor = anchor;
        this.anchorToPanel = anchorToPanel;
        this.popupHelper = new ActionButton3(label, graphicsEnvironment);
        this.popupHelper.addListener(new PopupToggleListener(this));
        this.contentPanel.add(this.content, BorderLayout.CENTER);
    }

    /**
     * Clears the cached point and size so the next showPopup repositions the popup and lays it out
     * again.
     */
    public void hidePopup(Component popup) {
        this.lastPoint = null;
        this.popupSize = null;
        if (this.popupMenu != null && this.popupMenu.isVisible()) {
            this.popupMenu.setVisible(false);
        }

    }

    final boolean isPopupShowing() {
        if (this.popupMenu != null && this.popupMenu.isVisible()) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing when the popup is already visible, unlike the toggle listener, which hides a
     * visible popup.
     */
    public void show() {
        if (!this.isPopupShowing()) {
            this.showPopup();
        }

    }

    final void showPopup() {
        this.lastPoint = null;
        this.popupSize = null;

        if (this.popupMenu == null) {
            this.popupMenu = new JPopupMenu();
            this.lastPoint = null;
            this.popupSize = null;
            this.popupMenu.add(this.contentPanel);
            // popupSize is null at this point, so the content's explicit minimum size is removed
            // and it reports its computed minimum.
            this.content.setMinimumSize(this.popupSize);
            this.contentPanel.setLayout(new PopupLayout(this));
        }

        // positionPopup packs the menu first, so its size comes from PopupLayout's preferred size.
        this.positionPopup();
        this.popupMenu.setInvoker(this.popupHelper.getComponent());
        this.popupMenu.setVisible(true);
        // The window is looked up only after the popup is visible; focus goes to the focus
        // policy's default component inside the content panel, if there is one.
        Window window = SwingUtilities.getWindowAncestor(this.popupMenu);
        Component defaultComponent;

        if ((defaultComponent = window.getFocusTraversalPolicy()
            .getDefaultComponent(this.contentPanel)) != null) {
            defaultComponent.requestFocus();
        }

    }

    /**
     * Computes the screen point just below the anchor and moves it when the popup would pass the
     * bottom of the usable screen. Example: screen y 0 and height 1000, anchor bottom at 900,
     * anchor height 20, popup height 300: 900 + 300 > 1000, so aboveY = 900 - 20 - 300 = 580, and
     * the popup's bottom meets the anchor's top.
     */
    final void positionPopup() {
        this.popupMenu.pack();
        JComponent anchor = this.anchor == null ? this.popupHelper
                .getComponent() : this.anchor;
        Point anchorLocation;

        // The y offset is the anchor's height, or the button's when anchorToPanel is set,
        // converted from anchor coordinates to screen coordinates.
        SwingUtilities.convertPointToScreen(anchorLocation = new Point(0,
                (this.anchorToPanel ? this.popupHelper.getComponent()
                        : anchor).getHeight()), anchor);
        // Maximum window bounds leave out screen insets such as task bars.
        Rectangle screenBounds = GraphicsEnvironment
                .getLocalGraphicsEnvironment().getMaximumWindowBounds();
        Dimension popupPreferredSize = this.popupMenu.getSize();

        if (anchorLocation.y + popupPreferredSize.height > screenBounds.height
                + screenBounds.y) {
            int aboveY = anchorLocation.y
                    - anchor.getHeight()
                    - popupPreferredSize.height;

            if (aboveY < 0) {
                // With no room above either, the popup goes to whichever side has more space. If
                // above wins, y is clamped to the screen top; otherwise the popup's bottom is
                // pinned to the screen bottom, but never above the screen top.
                if (anchorLocation.y - anchor.getHeight() > screenBounds.y
                        + screenBounds.height
                        - anchorLocation.y) {
                    popupPreferredSize.height = anchorLocation.y
                            - anchor.getHeight();
                    anchorLocation.y = aboveY;
                    anchorLocation.y = Math
                        .max(screenBounds.y, anchorLocation.y);
                } else {
                    anchorLocation.y = Math
                        .max(screenBounds.y, screenBounds.y
                                + screenBounds.height
                                - popupPreferredSize.height);
                }
            } else {
                anchorLocation.y = aboveY;
            }
        }

        // Skipping an unchanged location avoids repeated moves while PopupLayout keeps laying out.
        if (!ContextValidator.equalsNullSafe(this.lastPoint, anchorLocation)) {
            this.popupMenu.setLocation(anchorLocation);
        }

        this.lastPoint = anchorLocation;
    }

    /**
     * Unlike hidePopup, also disables the menu; nothing in this class enables it again.
     */
    public void disablePopup() {
        if (this.popupMenu != null) {
            this.lastPoint = null;
            this.popupSize = null;
            this.popupMenu.setEnabled(false);
            this.popupMenu.setVisible(false);
        }

    }

    public JComponent getHost() {
        return this.popupHelper.getComponent();
    }

    /**
     * Sets the button's mnemonic to the given key.
     */
    public void handleKey(char key) {
        this.popupHelper.setMnemonic(key);
    }

    public void setEnabledState(boolean enabled) {
        this.popupHelper.getComponent().setEnabled(enabled);
    }

    /** The button that opens the popup, as getHost. */
    public JComponent getComponent() {
        return this.getHost();
    }

    /** Lays the popup out again for its current content while it is showing. */
    public void update() {
        if (this.isPopupShowing()) {
            this.positionPopup();
        }
    }

    public void clearPadding() {
        this.popupHelper.setMargin(new Insets(0, 0, 0, 0));
    }

    /**
     * Leaves every field null or false, so the popup methods need one of the other constructors.
     */
    public DropdownWidget() {
    }

    /**
     * Reads a file path; any failure, such as a missing file, returns null instead of throwing.
     */
    public static Properties loadProperties(String resourceName) {
        try {
            InputStream in = new FileInputStream(new File(resourceName));

            return readProperties(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Resolves the name through the owner's class loader. A missing resource gives a null stream,
     * which fails in readProperties and ends up as a null return.
     */
    public static Properties loadProperties(String resourceName,
                                            Class resourceOwner) {
        try {
            InputStream in;

            in = resourceOwner.getClassLoader()
                    .getResourceAsStream(resourceName);

            return readProperties(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Closes the stream in finally, whether or not loading succeeds.
     */
    private static Properties readProperties(InputStream in) throws IOException {
        Properties result;

        try {
            (result = new Properties()).load(in);
        } finally {
            in.close();
        }
        return result;
    }

    /**
     * Publishes a value computed by a ValidityFactory over both sources, which a FunctionPublisher
     * re-evaluates from the same pair.
     */
    public static ValueSource2 combineValues(ValueSource2 pubA,
                                             ValueSource2 pubB) {
        return new FunctionPublisher(pubA, pubB,
                                            new ValidityFactory(pubA,
                                                                         pubB));
    }
}
