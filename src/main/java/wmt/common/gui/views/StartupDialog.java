/*
 * Shows a non-modal, fixed-size startup dialog. It has a header image at the top and a content
 * area holding one page above a footer version label. showPage swaps the page, repacks the dialog
 * and attaches the page's RootPaneListener to the root pane. The window close button and the
 * Escape key are routed to listeners instead of closing directly. A component listener ties the
 * dialog to its parent frame.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import unnamed.ContextValidator;
import unnamed.EscapeCloseDialog;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.ImagePanel;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.RootPaneListener;
import wmt.common.app.AppInfo;
import wmt.common.gui.utilities.WindowUtils;

public final class StartupDialog extends EscapeCloseDialog {
    private final ImagePanel headerPanel = new ImagePanel(AppInfo.getHeaderImage());

    RootPaneListener activePage = null;

    private final JPanel contentPanel = new JPanel();

    private final JPanel footerPanel = new JPanel();

    private final JLabel versionLabel = new JLabel();

    public StartupDialog(Frame parent) {
        super(parent, AppInfo.getTitle() + LocalizedText.startUpSuffix.join(new String[0]),
                false);
        setResizable(false);
        // Closing does nothing by itself; the close is left to WindowCloseAdapter2.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowCloseAdapter2(this));
        setName("StartupDialog");
        // Escape runs the same close action.
        WindowUtils.bindKey(getRootPane(), KeyEvent.VK_ESCAPE, new CloseActionListener(this));
        Color footer = Color.GRAY.darker();
        // The version label uses a 10-point bold font, named by Messages, in a darker grey.
        versionLabel.setFont(new Font(Messages.fontName.format(new String[0]), Font.BOLD,
                10));
        versionLabel.setForeground(footer);
        versionLabel.setText(AppInfo.getVersionText());
        footerPanel.setLayout(new FormLayout());
        footerPanel.add(versionLabel, new GridLayoutConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(headerPanel, "North");
        getContentPane().add(contentPanel, "Center");
        contentPanel.setLayout(new FormLayout());
        EmptyPanel emptyPage = new EmptyPanel();
        emptyPage.setPreferredSize(new Dimension(200, 340));
        // A 200×340 empty page gives the dialog its first packed size. Centring comes after, so it
        // uses that size.
        showPage(emptyPage, emptyPage);
        WindowUtils.center(this);
        addComponentListener(new FrameSyncAdapter(this, parent));
    }

    /**
     * removeAll also drops the footer, so the footer is re-added below each new page. pack resizes
     * the dialog to the new page. This method only attaches the new listener; detachActivePage
     * does the detaching.
     */
    public final void showPage(JComponent page, RootPaneListener context) {
        ContextValidator.requireNonNull(page, context);
        contentPanel.removeAll();
        contentPanel.add(page, new GridLayoutConstraints(0, 0, 1, 1,
                1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(12, 0, 0, 0), 0,
                0));
        contentPanel.add(footerPanel,
                new GridLayoutConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 3, 0), 0, 0));
        invalidate();
        pack();
        activePage = context;
        activePage.attach(getRootPane());
    }

    /**
     * Does nothing when no page has been shown.
     */
    static void detachActivePage(StartupDialog dialog) {
        if (dialog.activePage != null) {
            dialog.activePage.detach();
        }
    }
}
