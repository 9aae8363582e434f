/*
 * Something that a view can show, such as a note beside a value.
 */
package wmt.common.framework;

public interface Displayable
{
}
