/*
 * A named source of data backed by a DataStore.
 */
package wmt.common.framework;

public interface DataSource
{
    String getName();

    DataStore getStore();
}
