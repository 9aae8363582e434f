/*
 * Shows one icon as a non-opaque Swing panel, drawing the enabled image or its disabled variant
 * according to the component's enabled state. Both images are loaded once through Icons in the
 * constructor, and the panel's preferred size is taken from the enabled image.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import wmt.common.gui.utilities.Icons;

public final class ImagePanel extends JPanel
{

    public ImagePanel(String imagename)
    {
        super(new BorderLayout());
        String name;
        // A null name is rejected before any icon is loaded.
        if(imagename == null)
            throw new NullPointerException();
        name = imagename;
        removeAll();
        label = name;
        ImageIcon icon = Icons.loadIcon(this, label);
        ImageIcon icondisabled = Icons.loadIcon(this, label, true);
        enabledImage = icon.getImage();
        disabledImage = icondisabled.getImage();
        // Image.getWidth and getHeight return -1 while the size is not yet known, so the preferred
        // size depends on the icon being loaded by now.
        setPreferredSize(new Dimension(enabledImage.getWidth(this), enabledImage.getHeight(this)));
        validate();
        repaint();
        setOpaque(false);
    }

    public final void paintComponent(Graphics g)
    {
        Image image = isEnabled() ? enabledImage : disabledImage;
        // The image is drawn at the origin without scaling, at its natural size.
        g.drawImage(image, 0, 0, this);
    }

    public final void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
    }

    private String label;
    private Image enabledImage;
    private Image disabledImage;
}
