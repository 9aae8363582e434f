/*
 * Gives a table cell a validity result built from the message list in the row's
 * DUPLICATE_FLAG_COLUMN. The col argument is ignored.
 */
package portal.config.ethernet.ce;

import java.util.List;

import portal.publishers.Table;

import unnamed.RowMapper;
import unnamed.SeverityMessage;

import wmt.common.framework.ValidityCheckResult;
import wmt.common.framework.ModuleType;
import wmt.common.framework.TypedName;

final class DescriptionErrorMapper implements RowMapper {
	DescriptionErrorMapper(QueueSchedulerPanel c) {
	}

	@Override
	public ValidityCheckResult map(Table table, int row,
			int col) {
		List<SeverityMessage> messages;
		ValidityCheckResult severityIcon;
		messages = (List<SeverityMessage>) table.getValue(
				row, DuplicatePortLabels.DUPLICATE_FLAG_COLUMN);
		// An empty list gives a default ValidityCheckResult. Otherwise only the first message's
		// description is used, under ModuleType.UNKNOWN, and any later messages are dropped.
		if (messages.isEmpty()) {
			severityIcon = new ValidityCheckResult();
		} else {
			severityIcon = new ValidityCheckResult(
					new TypedName(ModuleType.UNKNOWN, messages.get(0)
							.getDescription()));
		}
		return severityIcon;
	}
}
