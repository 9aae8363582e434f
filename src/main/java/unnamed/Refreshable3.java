/*
 * A single callback method, which ModelTableController's ModelCallback implements to copy polled
 * values into bound fields.
 */
package unnamed;

public interface Refreshable3
{
	
	void getSources();

};
