/*
 * A test base that builds ModelSettings once when the class loads and disables the
 * TransactionManager thread check each time an instance is constructed.
 */
package unnamed;

import junit.framework.TestCase;

public class ComponentTest extends TestCase
{

	static
	{
	    new ModelSettings( TerminalType.SHORT_TYPE, ResourceStatus.DEFAULT );
	}
	
	
	public ComponentTest()
	{
		
		TransactionManager.disableThreadCheck();

	}

};
