/*
 * Builds an IoComponent from the requesting screen's source, one new component per call, whatever
 * model node is passed.
 */
package wmt.common.app;

import unnamed.ScreenComponentFactory;
import unnamed.IoComponent;
import unnamed.Screen;
import unnamed.ScreenComponent;

import wmt.common.framework.ModelNode;

final class IoComponentFactory implements ScreenComponentFactory {

   IoComponentFactory(ScreenFactory p_base) {
   }
   
   public final ScreenComponent createComponent(Screen p_screen, ModelNode p_modelObject) {
      return new IoComponent(p_screen.getSource());
   }
   
}
