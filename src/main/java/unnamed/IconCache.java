/*
 * Makes status icons for sets of elements and keeps them in a static map keyed by the element set,
 * so equal sets share one rendered image.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;

import wmt.common.framework.Element;

// Maintains a cache of icons.
public final class IconCache
{
	private static Map iconCache = new HashMap<>();

	// Maps a collection of elements to an icon.
	public static Icon getIconFor(final Element[] elements)
	{
		// Null elements are dropped, and duplicates and order are ignored because the key is a
		// HashSet.
		final Set keySet = new HashSet<>();

		if (elements != null)
		{
			for (int i = 0; i < elements.length; i++)
			{
				if (elements[i] != null)
				{
					keySet.add(elements[i]);
				}
			}
		}

		if (keySet.size() == 0)
		{
			// Null input, an empty array or all-null elements give null instead of an icon.
			return null;
		}

		Object imageIcon = iconCache.get(keySet);

		if (imageIcon == null)
		{
			// Create and cache a new icon for the set.
			final StatusIcon icon = new StatusIcon(keySet);
			// The icon is painted once into an ARGB image of its own size. The image, with the
			// icon's label, is cached, and later calls for an equal set return it unchanged.
			final BufferedImage image = new BufferedImage(icon.getIconWidth(),
			                                              icon.getIconHeight(),
			                                              BufferedImage.TYPE_INT_ARGB);
			final Graphics g = image.getGraphics();

			icon.paintIcon(null, g, 0, 0);
			g.dispose();
			imageIcon = new SortableImageIcon(image, icon.label);
			iconCache.put(keySet, imageIcon);
		}

		return (Icon)imageIcon;
	}
}
