package unnamed;

import wmt.common.gui.utilities.Icons;

/**
 * Makes a report type for a code that has no constant, named by its code.
 */
final class ReportTypeCreator implements ItemSource4 {

    public final EnumBase itemAt(int code) {
        String name = (new StringBuffer()).append("Unknown(").append(code).append(")").toString();
        return new ReportType(name, code, Icons.performanceReport, String.valueOf(code));
    }
}
