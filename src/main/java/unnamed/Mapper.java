/*
 * Single-method interface that maps one input object to an output.
 */
package unnamed;

public interface Mapper
{
	Object apply(Object input);
}
