package wmt.common.app;

import unnamed.ComponentFactory;
import unnamed.IoComponent;
import unnamed.Screen;
import unnamed.ScreenComponent;

import wmt.common.framework.ModelNode;

final class IoComponentFactory implements ComponentFactory {

   IoComponentFactory(ScreenFactory p_base) {
   }
   
   public final ScreenComponent createComponent(Screen p_screen, ModelNode p_modelObject) {
      return new IoComponent(p_screen.getSource());
   }
   
}
