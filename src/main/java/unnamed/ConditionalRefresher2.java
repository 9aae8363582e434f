/*
 * On getSources, refreshes the owner's target only while the owner's condition is true.
 */
package unnamed;

final class ConditionalRefresher2
  implements Refreshable3
{

  ConditionalRefresher2( OptionValue optionvalue ) {
  	owner = optionvalue;
  	
}

public final void getSources()
    {
      if ( owner.condition.isTrue() )
      {
        owner.target.refresh();
      }
    }
    
    private OptionValue owner;

}
