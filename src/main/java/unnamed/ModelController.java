/*
 * Declares a controller over a framework model. It fetches nodes by path and pattern, maps a
 * context to its node and applies enumerated changes with listeners. It also has a start and stop
 * lifecycle with ready, running and busy queries, plus refresh and reset.
 */
package unnamed;

import wmt.common.framework.ControllerBase;
import wmt.common.framework.ContextId;
import wmt.common.framework.DataSource;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelNode;

public interface ModelController extends ControllerBase {

    java.util.Enumeration fetch(PathElement[] path, ModelNode pattern);

    ModelNode nodeFor(ContextId framework);

    void apply(Object source, java.util.Enumeration enumerator, ModelChangeListener[] listeners);
    
    void accept(Object source);
    
    boolean isReady();
    
    void start();
    
    boolean isRunning();
    
    void addListener(ModelChangeListener listener);
    
    void stop();
    
    DataSource getSource();

    boolean isBusy();

    void refresh();

    void reset();

    ControllerListener getListener();

}
