package unnamed;

import portal.publishers.Table;
import wmt.common.framework.ValidationResult;

/**
 * Checks a row of a table view after an edit: given the table, the edited row counted from 1 and
 * the row as shown, it returns the problems it finds.
 */
public interface RowValidator
{
    ValidationResult validate(Table table, int row, int shownRow);
}
