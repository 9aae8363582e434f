package unnamed;

import javax.swing.JPanel;
import wmt.common.framework.StatusEvent;

public class BasePanel extends JPanel implements PanelListener {
   
   public void attachSink(final RequestSink sink) {
   }

   public void onStatusEvent(final StatusEvent event) {
   }
   
   public void onShow() {
   }

   public void onHide() {
   }
   
   public void onDetach() {
   }

}
