/*
 * When run, opens an editor view for the given context with the TPID settings plugin set, under
 * the name "ConfEditPlugins" in the view manager. The constructor keeps only the context, and the
 * launcher passes itself as the open call's third argument.
 */
package wmt.common.app;

import portal.config.ethernet.ce.TpidSettingsPanel;

import unnamed.ViewManager;

import wmt.common.gui.views.EditorView;

final class ConfEditPluginsLauncher implements Runnable {

   ConfEditPluginsLauncher(ServiceSetupTask p_serviceSetupTask,
         wmt.common.framework.ContextId p_model) {
      model = p_model;
   }
   
   public final void run() {
      ViewManager.getInstance().open("ConfEditPlugins",
            new EditorView(
                  model,
                  TpidSettingsPanel.PLUGIN_SET
            ),
            this);
   }
   
   private wmt.common.framework.ContextId model;
   
}
