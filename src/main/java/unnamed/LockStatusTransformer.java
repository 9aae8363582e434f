/*
 * Maps a Boolean to localized text: true gives the locked message, false the unlocked one, and
 * null throws.
 */
package unnamed;

import portal.publishers.Transformer2;

final class LockStatusTransformer implements Transformer2
{
	LockStatusTransformer(Owner owner)
	{
	}
	
	public final Object transform( final Object o )
	{
		final Boolean asString = (Boolean) o;
		if ( asString )
		{
			return Messages.lockedText.format(new String[0]);
		}
		else
		{
			return LocalizedText.unLocked.format(new String[0]);
		}
	}
}
