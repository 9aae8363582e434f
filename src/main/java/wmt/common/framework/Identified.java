/*
 * Something with an identifier that is unique among its kind.
 */
package wmt.common.framework;

public interface Identified
{
    String getID();
}
