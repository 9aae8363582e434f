package unnamed;

/**
 * Something that a double click, or a click on a context menu's owner, activates.
 */
public interface ClickTarget
{
	/** Carries out the target's default action. */
	void activate();
}
