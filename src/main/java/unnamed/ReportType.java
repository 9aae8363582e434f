package unnamed;

import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;

/**
 * Report kinds with a display name, position, icon and short code.
 */
public final class ReportType extends EnumBase {

    public static final ReportType PERFORMANCE = new ReportType(Messages.performanceReportName.format(new String[0]), 0, Icons.performanceReport,
            LocalizedText.performanceReportCode.format(new String[0]));
    public static final ReportType EVENT = new ReportType(LocalizedText.eventReportName.format(new String[0]), 1, Icons.eventReport,
            LocalizedText.eventReportCode.format(new String[0]));
    public static final ReportType PM = new ReportType(LocalizedText.pmReportName.format(new String[0]), 2, Icons.pmReport,
            LocalizedText.pmReportCode.format(new String[0]));
    /** Frames are sent as they are, untagged. */
    public static final ReportType PLAIN = new ReportType(Messages.untaggedLabel.format(new String[0]), 3, Icons.optionOneIcon,
            Messages.untaggedLabel.format(new String[0]));
    /** Frames are sent tagged. */
    public static final ReportType TAGGED = new ReportType(LocalizedText.taggedLabel.format(new String[0]), 4, Icons.optionFourIcon,
            LocalizedText.taggedLabel.format(new String[0]));
    /** Frames are sent with an 802.1Q tag. */
    public static final ReportType DOT1Q = new ReportType("802.1Q", 5, Icons.optionThreeIcon, "802.1Q");
    /** Every kind of report. */
    public static final ReportType ALL = new ReportType(Messages.allSelected.format(new String[0]), 6, Icons.report,
            Messages.allSelected.format(new String[0]));
    /**
     * Built after the three constants, so they exist when the table is created.
     */
    public static final EnumTable table = new EnumTable(Messages.reportTypeName.format(new String[0]),
            (new ReportType[0]).getClass().getComponentType(), new ReportTypeCreator());
    /** The table that values read from the terminal are looked up in. */
    public static final EnumTable DEFAULT = table;
    private String code;

    protected ReportType(String name, int position, IconResource icon, String code) {
        super(name, position, icon.getIcon());
        this.code = code;
    }

    public final String getShortCode() {
        return code;
    }

    /** The text shown beside the type's icon: its short code. */
    public final String getDescription() {
        return code;
    }
}
