/*
 * Creates a LinkComponent bound to the requesting screen, one new component per call, whatever
 * model node is passed.
 */
package wmt.common.app;

import unnamed.ScreenComponentFactory;
import unnamed.LinkComponent;
import unnamed.Screen;
import unnamed.ScreenComponent;

import wmt.common.framework.ModelNode;

final class LinkComponentFactory implements ScreenComponentFactory {

   LinkComponentFactory(ScreenFactory p_base) {
   }
   
   public final ScreenComponent createComponent(Screen p_screen, ModelNode p_modelObject) {
      return new LinkComponent(p_screen);
   }
   
}
