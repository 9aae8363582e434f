/*
 * Panel whose preferred and minimum sizes are never smaller than a limit size in either dimension
 * once a limit is set. Without a limit, the superclass sizes are returned unchanged.
 */
package unnamed;

import java.awt.Dimension;

final class LimitedSizePanel extends DisableablePanel
{

  public LimitedSizePanel()
  {
    super( new FormLayout() );
  }

  /**
   * Takes the larger width and the larger height separately, e.g. 100x40 and 80x60 give 100x60. A
   * null argument returns the other one as it is.
   */
  private static Dimension maxDimension( Dimension a, Dimension b )
  {
    if ( a == null )
    {
      return b;
    }
    if ( b == null )
    {
      return a;
    }
    return new Dimension( Math.max( a.width, b.width ),
      Math.max( a.height, b.height ) );
  }

  public final Dimension getPreferredSize()
  {
    if ( limitSize != null )
    {
      final int width = super.getPreferredSize().width;
      // A preferred width beyond the limit is logged but kept, because the larger value is
      // returned below.
      if ( width > limitSize.width )
      {
        OnceLogger.logOnce( LocalizedText.oversizedLogicalComponent.join( new String[0] )
          + " " + width + " > " + limitSize.width );
      }
    }
    return maxDimension( super.getPreferredSize(), limitSize );
  }

  public final Dimension getMinimumSize()
  {
    return maxDimension( super.getMinimumSize(), limitSize );
  }

  public final void setLimitSize( Dimension limitSize )
  {
    // Both size getters read the new limit on their next call.
    this.limitSize = limitSize;
  }

  private Dimension limitSize;
}
