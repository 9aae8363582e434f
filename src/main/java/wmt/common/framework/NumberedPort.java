/*
 * A port known by its number on the terminal.
 */
package wmt.common.framework;

public interface NumberedPort
{
    int getNumber();
}
