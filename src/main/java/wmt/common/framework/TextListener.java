/*
 * Hears the status text that the application controller shows, each time it changes.
 */
package wmt.common.framework;

public interface TextListener
{
    void onTextChanged(String text);
}
