/*
 * Creates a physical component for the primary physical location of a model node. It passes the
 * display given at construction and a value that depends on whether that display is local.
 */
package wmt.common.app;

import unnamed.ScreenComponentFactory;
import unnamed.Display;
import unnamed.PhysicalComponent;
import unnamed.Screen;
import unnamed.ScreenComponent;

import wmt.common.framework.ModelNode;

final class PhysicalComponentFactory implements ScreenComponentFactory {

   public PhysicalComponentFactory(Display p_source) {
      source = p_source;
   }
   
   public final ScreenComponent createComponent(Screen p_screen, ModelNode p_modelObject) {
      // Local displays get 1000 and remote ones 3000. The last argument is 3 * 60 * 1000 = 180000.
      return new PhysicalComponent(p_screen,
            p_modelObject.getPhysicalComponentType(p_modelObject.getPrimaryPhysicalLocation()),
            source,
            source.isLocal() ? 1000 : 3000, 3 * 60 * 1000);
   }
   
   private Display source;
   
}
