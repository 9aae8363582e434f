package unnamed;

/**
 * What a connection on a layout leads to: the name shown for it, the address of the terminal at
 * its far end (null when unknown), which the menu can open, and the target its clicks go to.
 */
public final class ItemDescriptor {

	private final String name;
	private final ItemType link;
	private final Object target;

	public ItemDescriptor(final String name, final ItemType link, final Object target) {
		this.name = name;
		this.link = link;
		this.target = target;
	}

	/**
	 * The name, with the number of the connection after it when there are several (index above
	 * 0); bold when the text goes into HTML.
	 */
	public final String getDisplayName(final int index, final boolean html) {
		final String text = index > 0 ? name + " (" + index + ")" : name;
		return html ? "<b>" + text + "</b>" : text;
	}

	public final ItemType getLink() {
		return link;
	}

	public final Object getTarget() {
		return target;
	}
}
