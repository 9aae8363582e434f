/*
 * Thrown when a terminal cannot start the components that it tracks.
 */
package wmt.common.framework;

public class TrackerException extends Exception
{
    public TrackerException(String message) {
        super(message);
    }
}
