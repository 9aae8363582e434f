package portal.config.dac.smx;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.TableColumns;

/**
 * The columns of the DAC SMX B table as the configuration screen edits them: the instance and
 * 1-based port as keys, the commissioned code with its enabled flag, the name and the signal
 * label.
 */
public interface DacSmxBTableColumns extends TableColumns {
   BracketedCell instance();

   BracketedCell port();

   PublishedRowNode commissioned();

   PublishedRowNode commissionEnabled();

   PublishedRowNode name();

   PublishedRowNode signalLabel();
}
