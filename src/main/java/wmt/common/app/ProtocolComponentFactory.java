/*
 * Creates a ProtocolComponent bound to the requesting screen, a new one per call, whatever model
 * node is passed.
 */
package wmt.common.app;

import unnamed.ScreenComponentFactory;
import unnamed.ProtocolComponent;
import unnamed.Screen;
import unnamed.ScreenComponent;

import wmt.common.framework.ModelNode;

final class ProtocolComponentFactory implements ScreenComponentFactory {

   ProtocolComponentFactory(ScreenFactory p_base) {
   }
   
   public final ScreenComponent createComponent(Screen p_screen, ModelNode p_modelObject) {
      return new ProtocolComponent(p_screen);
   }
   
}
