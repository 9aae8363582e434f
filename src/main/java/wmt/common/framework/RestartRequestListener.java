/*
 * Hears a request to restart the program, such as after its software was upgraded.
 */
package wmt.common.framework;

public interface RestartRequestListener
{
    void onEvent(RestartRequest request);
}
