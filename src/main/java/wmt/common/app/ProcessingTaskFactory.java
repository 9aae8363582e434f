/*
 * Turns each element into a ProcessingTask that shares the screen and processing config given at
 * construction. Elements must be TaskInput instances, or createTask throws ClassCastException.
 */
package wmt.common.app;

import unnamed.ProcessingConfig;
import unnamed.ProcessingTask;
import unnamed.ElementTaskFactory;
import unnamed.Screen;
import unnamed.TaskInput;

final class ProcessingTaskFactory implements ElementTaskFactory {

   ProcessingTaskFactory(ProcessingService p_factory, Screen p_dataSource, ProcessingConfig p_config) {
      m_dataSource = p_dataSource;
      m_config = p_config;
   }

   public final Object createTask(Object p_element) {
      return new ProcessingTask(m_dataSource, (TaskInput)p_element, m_config);
   }
   
   private Screen m_dataSource;
   private ProcessingConfig m_config;

}
