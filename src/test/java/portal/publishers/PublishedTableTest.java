/*
 * Test fixture that builds two in-memory tables over the same sample object, each holding one row
 * with the value IntHolder.ONE.
 */
package portal.publishers;

import unnamed.ComponentTest;
import unnamed.IntHolder;
import syviza.definition.MibDefinitions;

public final class PublishedTableTest
    extends ComponentTest
{
        
    private MemoryTable left;
    private MemoryTable right;
    
    

    protected final void setUp() throws Exception {
        // The base setUp runs first so the component test environment is ready before the tables
        // are built.
        super.setUp();
        
        this.left = new MemoryTable(MibDefinitions.SAMPLE_OBJECT);
        this.left.addSingleRow(MibDefinitions.SAMPLE_OBJECT, IntHolder.ONE);
        
        this.right = new MemoryTable(MibDefinitions.SAMPLE_OBJECT);
        this.right.addSingleRow(MibDefinitions.SAMPLE_OBJECT, IntHolder.ONE);
    }
    

    
    
}
