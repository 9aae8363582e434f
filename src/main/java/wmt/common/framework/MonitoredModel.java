/*
 * A model that services watch for changes and can be asked to read its data again.
 */
package wmt.common.framework;

public interface MonitoredModel extends ModelChangeNotifier
{
    void refresh();
}
