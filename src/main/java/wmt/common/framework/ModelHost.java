/*
 * Hosts views that follow a set of models: model changes reach it inside an update bracket
 * (beginUpdate, endUpdate), and it stops reacting while it is inactive.
 */
package wmt.common.framework;

public interface ModelHost
{
    void beginUpdate();

    void endUpdate();

    void setInactive(boolean inactive);

    /**
     * A model changed; change and value are null when the whole model is to be read again.
     */
    void modelChanged(ModelEvent change, ModelValue value);
}
