package wmt.common.gui.utilities;

import java.awt.Image;
import java.net.URL;

import javax.swing.GrayFilter;
import javax.swing.ImageIcon;

/**
 * An icon named by its image resource under images/ on the class path. The image is read on first
 * use and kept; a grayed copy serves for the disabled look. An animated icon also holds its frames.
 */
public final class IconResource
{
	private final String name;
	private final IconResource[] frames;
	private ImageIcon icon;
	private ImageIcon disabledIcon;

	public IconResource(String name)
	{
		this.name = name;
		this.frames = new IconResource[0];
	}

	/**
	 * An animated icon: its frames are the resources base_0.ext to base_(count - 1).ext.
	 */
	public IconResource(String name, int frameCount)
	{
		this.name = name;
		this.frames = new IconResource[frameCount];
		int dot = name.lastIndexOf('.');
		String base = dot < 0 ? name : name.substring(0, dot);
		String extension = dot < 0 ? "" : name.substring(dot);
		for(int i = 0; i < frameCount; i++)
		{
			frames[i] = new IconResource(base + "_" + i + extension);
		}
	}

	/**
	 * Reads the image resource images/name with the class loader of the owner (or this class).
	 * A name that no resource holds gives an empty icon described by the name.
	 */
	static ImageIcon read(Object owner, String name)
	{
		Class type = owner == null ? IconResource.class : (owner instanceof Class ? (Class)owner : owner.getClass());
		ClassLoader loader = type.getClassLoader();
		if(loader == null) { loader = IconResource.class.getClassLoader(); }
		URL url = loader.getResource("images/" + name);
		ImageIcon result = url == null ? new ImageIcon() : new ImageIcon(url);
		result.setDescription(name);
		return result;
	}

	static ImageIcon grayed(ImageIcon icon)
	{
		if(icon.getImage() == null || icon.getIconWidth() <= 0) { return icon; }
		ImageIcon result = new ImageIcon(GrayFilter.createDisabledImage(icon.getImage()));
		result.setDescription(icon.getDescription());
		return result;
	}

	public String getName() { return name; }

	public String getIconName() { return name; }

	public IconResource[] getFrames() { return frames.clone(); }

	public synchronized ImageIcon getIcon(Object owner, boolean disabled)
	{
		if(icon == null) { icon = read(owner, name); }
		if(!disabled) { return icon; }
		if(disabledIcon == null) { disabledIcon = grayed(icon); }
		return disabledIcon;
	}

	public ImageIcon getIcon() { return getIcon(null, false); }

	public ImageIcon getImageIcon() { return getIcon(null, false); }

	public ImageIcon getImageIcon(Object owner, boolean disabled) { return getIcon(owner, disabled); }

	public ImageIcon getImage() { return getIcon(null, false); }

	public ImageIcon get() { return getIcon(null, false); }

	public ImageIcon icon() { return getIcon(null, false); }

	public ImageIcon load() { return getIcon(null, false); }

	public ImageIcon load(Object owner, boolean disabled) { return getIcon(owner, disabled); }

	public ImageIcon createIcon() { return getIcon(null, false); }

	/** The image alone, for the frames of an animated icon. */
	public Image createIcon(Object owner) { return getIcon(owner, false).getImage(); }

	public ImageIcon createIcon(Object owner, boolean disabled) { return getIcon(owner, disabled); }

	public ImageIcon iconFor(Object owner, boolean disabled) { return getIcon(owner, disabled); }

	public ImageIcon getIconFor(Object owner, boolean disabled) { return getIcon(owner, disabled); }

	/** Where the image lies on the class path, for an HTML img tag; the bare name when none holds it. */
	public String getUrl()
	{
		URL url = IconResource.class.getClassLoader().getResource("images/" + name);
		return url == null ? name : url.toExternalForm();
	}

	/** The grayed form of this icon. */
	public ImageIcon getAlternateIcon() { return getIcon(null, true); }

	public static Image toImage(IconResource resource) { return resource.getIcon().getImage(); }
}
