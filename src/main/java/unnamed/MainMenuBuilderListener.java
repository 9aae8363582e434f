/*
 * Callback that receives a MainMenuBuilder through its single method.
 */
package unnamed;

public abstract interface MainMenuBuilderListener
{
	public abstract void onMainMenuBuilder(MainMenuBuilder paramMainMenuBuilder);
}
