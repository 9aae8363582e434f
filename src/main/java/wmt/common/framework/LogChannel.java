/*
 * A named channel for log messages; the name says which part of the program, such as
 * "terminal", wrote them.
 */
package wmt.common.framework;

public final class LogChannel
{
    private final String name;

    public LogChannel(String name) {
        this.name = name;
    }

    public final String toString() {
        return name;
    }
}
