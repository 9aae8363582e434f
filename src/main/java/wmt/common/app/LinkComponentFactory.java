package wmt.common.app;

import unnamed.ComponentFactory;
import unnamed.LinkComponent;
import unnamed.Screen;
import unnamed.ScreenComponent;

import wmt.common.framework.ModelNode;

final class LinkComponentFactory implements ComponentFactory {

   LinkComponentFactory(ScreenFactory p_base) {
   }
   
   public final ScreenComponent createComponent(Screen p_screen, ModelNode p_modelObject) {
      return new LinkComponent(p_screen);
   }
   
}
