/*
 * Builds an HTML summary of one piece of equipment: its unit title and icon, then part number,
 * CLEI code, memory (for the idu context only), revision, serial number and time in service.
 * create runs the Scope queries and wraps each result in a publisher. The constructor binds every
 * publisher into one PublishedValue, so a listener given to attach is tied to all of them at once.
 * writeHtml reads the current values at the moment it is called and writes one or more tables to
 * the HtmlBuilder, showing the "not available" message for any value that has not arrived.
 */
package wmt.common.framework;

import portal.publishers.ChooserTable;
import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.Observable;
import portal.publishers.PublishedTableScalar;
import portal.publishers.PublishedValue;
import portal.publishers.SimpleTable2;
import portal.publishers.StringConcat;
import portal.publishers.SwitchPublisher;
import portal.publishers.Table;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;

import unnamed.ChannelPublishers;
import unnamed.ContextValidator;
import unnamed.DottedValue;
import unnamed.Factories;
import unnamed.IntHolder;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.ObjectBinding;
import unnamed.Refreshable3;
import unnamed.Scope;
import unnamed.ToStringTransform;
import unnamed.StringUtils2;

import wmt.common.gui.utilities.HtmlBuilder;
import wmt.common.gui.utilities.IconResource;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import wmt.common.gui.utilities.Icons;

public final class EquipmentSummary
        implements Observable {
    
    /**
     * Wires every source the summary needs from one scope; nothing is read here, so the values can
     * arrive after construction.
     */
    public static EquipmentSummary create(Scope scope) {
        // With channels, nes is the channel-name publisher; without them, a constant default
        // stands in, so the table and the chooser below are still keyed by something.
        final ValueSource2 nes = scope.getFramework().hasChannels()
                ? new ChannelPublishers(scope).getName()
                : ConstantValue.DEFAULT_VALUE;
        // Holds the CLEI code rows: getStatusSource reads row 0 for the unit itself and row 1 for
        // the second unit in the idu case.
        final ChooserTable table = new ChooserTable(
                nes,
                scope.queryAllMany(new ObjectDef[]{ MibDefinitions.cleiCode }),
                SimpleTable2.ofColumns(MibDefinitions.cleiCode)
                );
        // writeHtml reads the chooser's value as a String and, for a RADIO unit, replaces the
        // title when it starts with "IRU".
        final SwitchPublisher chooser = new SwitchPublisher(
                nes,
                scope.queryWith(MibDefinitions.equipmentType, new DottedValue(1)),
                ConstantValue.FALLBACK_VALUE
                );
        final Factories factories = Factories.forScope(scope);
        ValueSource2 status = new FunctionPublisher(new ScopeValueSupplier(scope, factories), factories);

        
        // writeHtml casts this value to UnitType for both the title and the icon.
        ValueSource2 unitType = new FunctionPublisher(new ScopeStateSupplier(scope, factories), factories);
        
        // A single list query supplies four columns, and the four scalar publishers below each
        // read row 0 of it.
        final TableView table3 = scope.queryList(new ObjectDef[]{
                MibDefinitions.partNumber,
                MibDefinitions.partRevision,
                MibDefinitions.serialNumber,
                MibDefinitions.timeInService
                });
        // In the idu context, writeHtml adds the second-unit table when this value is unavailable
        // or false.
        ValueSource2 upsde = ObjectBinding.activeOf(scope);
        ValueSource2 partNumber = new PublishedTableScalar(table3, 0, MibDefinitions.partNumber);
        final ValueSource2 revision = new PublishedTableScalar(table3, 0, MibDefinitions.partRevision);
        final ValueSource2 serial = new PublishedTableScalar(table3, 0, MibDefinitions.serialNumber);
        // Memory sizes are queried on the root scope rather than on this scope; both queries are
        // passed to the FunctionPublisher as its sources.
        final Scope root = scope.rootScope();
        final ValueSource2 fitnesse = root.queryFirst(MibDefinitions.memorySize);
        final ValueSource2 fitnesseCater = root.queryFirst(MibDefinitions.extendedMemorySize);
        ValueSource2 memory = new FunctionPublisher(new ValueSelector(fitnesseCater, fitnesse), fitnesse, fitnesseCater);

        ValueSource2 uptime = new PublishedTableScalar(table3, 0, MibDefinitions.timeInService);
        return new EquipmentSummary(
                 status,
                 chooser,
                 upsde,
                 table,
                 partNumber,
                 revision,
                 serial,
                 memory,
                 uptime,
                 unitType,
                 scope.getFramework()
        );
    }
    
    private EquipmentSummary(
            ValueSource2 status,
            ValueSource2 chooser,
            ValueSource2 isActive,
            Table table,
            ValueSource2 partNumber,
            ValueSource2 revision,
            ValueSource2 serial,
            ValueSource2 memory_,
            ValueSource2 timeInService,
            ValueSource2 unitType,
            ContextId contextId
    ) {
        this.status         = status;
        finalchooser     = chooser;
        finalisActive    = isActive;
        this.table        = table;
        // Converts the memory value to text and appends a unit, so 512 is shown as "512 MB".
        this.memory       = StringConcat.concatOf(ToStringTransform.wrapToString(memory_),
				" MB");
        this.contextId    = contextId;
        // Only these four sources are null-checked; the others are used as given.
        ContextValidator.requireNonNull(partNumber, 
                                  revision, 
                                  serial, 
                                  unitType);
        this.partNumber   = partNumber;
        this.revision     = revision;
        this.serial       = serial;
        finaltimeInService = timeInService;
        this.unitType     = unitType;
        // Every source is bound here, so attach, detach and isActive cover a change in any one of
        // them.
        publisherSet.bindAll(
                this.status, 
                finalchooser, 
                this.table,
                finalisActive,
                memory,
                this.partNumber, 
                this.revision,
                this.serial, 
                finaltimeInService,
                this.unitType
        );
        
    }
    
    /**
     * The description of the unit type's icon becomes the img src in the title row. The default
     * icon is used until the unit type is available.
     */
    private String getIconDescription() {
        if(unitType.isAvailable()) {
            return ((UnitType) unitType.getValue()).getImageIcon().getDescription();
        }
        return Icons.defaultIcon.getImageIcon().getDescription();
    }
    
    /**
     * Takes a snapshot of the CLEI code in a given row as a constant. If there is no table, the
     * table is unavailable, or the row does not exist, it gives "not available". A stored
     * "Unknown" is also shown as "not available".
     */
    private ValueSource2 getStatusSource(int row) {
        if (null != table && table.isAvailable() && table.getRowCount() > row) {
            String clei = (String) table.getValue(row, MibDefinitions.cleiCode);
            if(clei.equals("Unknown")) {
                clei=Messages.notAvailable.join(new String[0]);
            }
            return new ConstantValue(clei, (byte) 0);
        }
        return new ConstantValue(Messages.notAvailable.join(new String[0]), (byte) 0);
    }
    
    /**
     * Writes one five-cell row: two spacer cells, the label, a 30px gap, and the HTML-escaped
     * value. The value is cast to String, so each field passed in must publish a String.
     */
    private String buildRow(String label, ValueSource2 field) {
	return (new StringBuffer()).append("<tr align =\"left\"><td colspan=\"1\" nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"3\">&nbsp;</font></td><td>&nbsp;</td><td colspan=\"1\" nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"3\">&nbsp;").append(label).append("</font></td>").append("<td width=\"30px\">&nbsp;</td><td colspan=\"1\" nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"3\">").append(field.isAvailable() ? StringUtils2.toHtml((String) field.getValue()) : Messages.notAvailable.join(new String[0])).append("</font></td>").append("</tr>").toString();
    }
    
    /**
     * The title is worked out first, then partNumber decides between the detailed table and a
     * short one that only says the plugin is not available.
     */
    public final void writeHtml(HtmlBuilder writer) {
	java.lang.String s1 = "";
	if(unitType.isAvailable())
		s1 = ((UnitType)unitType.getValue()).getName();
	else
		s1 = Messages.notAvailable.join(new String[0]);
	// Adds a side number to the title: side A gives 1 and any other side gives 2, so a unit on
	// side B reads "Name 2".
	if(contextId.hasSide()){
		s1 = (new StringBuffer()).append(s1).append(" ").append(contextId.getSide() != ContextSide.A ? 2 : 1).toString();
	}
        // This replaces the whole title, including any side number added above.
        if(unitType.isAvailable() && unitType.getValue() == UnitType.RADIO && finalchooser.isAvailable() && finalchooser.getValue() != null && ((java.lang.String)finalchooser.getValue()).startsWith("IRU"))
		s1 = Messages.iruUnitTitle.join(new String[0]);
	java.lang.String s2 = "";
	if(partNumber.isAvailable()){
	    s2 = (new StringBuffer()).append("<table align=\"left\" cellpadding=\"0\" cellspacing=\"0\"><tr align=\"left\"><td colspan=\"1\" nowrap=\"nowrap\"><img valign=\"bottom\" src=\"").append(getIconDescription()).append("\"></td>").append("<td>&nbsp;</td><td colspan=\"3\" valign=\"top\" nowrap=\"nowrap\"><font face=\"sans-serif\" size=\"5\"><b>").append(s1).append("</b></font></td><td>&nbsp;</td>").append("</tr>").toString();
	    s2 = (new StringBuffer()).append(s2).append(buildRow(partNumberLabel, partNumber)).toString();
	    s2 = (new StringBuffer()).append(s2).append(buildRow("CLEI:", getStatusSource(0))).toString();
	    // The memory row appears only in the idu context.
	    if(contextId == ContextId.idu){
		s2 = (new StringBuffer()).append(s2).append(buildRow(memoryLabel, memory)).toString();
	    }
	    s2 = (new StringBuffer()).append(s2).append(buildRow(revisionLabel, revision)).append(buildRow(serialLabel, serial)).toString();
	    // Opens the time-in-service row but leaves its value cell open; it is closed when s3 is
	    // appended below.
	    s2 = (new StringBuffer()).append(s2).append("<tr align =\"left\">").append("<td colspan=\"1\" nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"3\">&nbsp;</font></td>").append("<td>&nbsp;</td><td colspan=\"1\" nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"3\">&nbsp;").append(timeInServiceLabel).append("</font></td>").append("<td width=\"30px\">&nbsp;</td><td colspan=\"1\" nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"3\">").toString();
	    java.lang.String s3 = "";
	    if(finaltimeInService.isAvailable()){
		// time in service is given in seconds
	    	long uptime = ((IntHolder)finaltimeInService.getValue()).longValue();
		// The seconds are split into 365-day years, then days, then hours, and minutes are
		// dropped. For example, 100000 s gives year 0, day 1 (86400 s) and hour 3 (13600 s /
		// 3600), shown as "1 day, 3 hours".
		long year = uptime / 365L / 24L / 3600L;
		long day = (uptime - year * 365L * 24L * 3600L) / 24L / 3600L;
	    	long hour = (uptime - year * 365L * 24L * 3600L - day * 24L * 3600L) / 3600L;
		java.lang.String s17 = "";
		if(year > 1L){
			s17 = (new StringBuffer()).append(year).append(" ").append(LocalizedText.years.join(new String[0])).toString();
		}else if(year == 1L){
			s17 = (new StringBuffer()).append(year).append(" ").append(LocalizedText.yearPadded.join(new String[0])).toString();
		}
		java.lang.String s18 = "";
		if(day > 1L){
			s18 = (new StringBuffer()).append(day).append(" ").append(Messages.days.join(new String[0])).toString();
		}else if(day == 1L){
			s18 = (new StringBuffer()).append(day).append(" ").append(Messages.day.join(new String[0])).toString();
		}else {
		  if(year != 0L)
				s18 = LocalizedText.zeroDays.join(new String[0]);
		}
		java.lang.String s19 = "";
		if(hour > 1L){
			s19 = (new StringBuffer()).append(hour).append(" ").append(Messages.hours.join(new String[0])).toString();
		}else if(hour == 1L){
			s19 = (new StringBuffer()).append(hour).append(" ").append(Messages.hour.join(new String[0])).toString();
		}else if(hour == 0L){
			s19 = (new StringBuffer()).append(hour).append(" ").append(Messages.hours.join(new String[0])).toString();
		} 		
		
		// Each non-empty part is followed by ", ", and hours always come last.
		if(!s17.equals("")){
			s3 = (new StringBuffer()).append(s3).append(s17).append(", ").toString();
		}
		if(!s18.equals("")){
			s3 = (new StringBuffer()).append(s3).append(s18).append(", ").toString();
		}
		s3 = (new StringBuffer()).append(s3).append(s19).toString();
	    } else {
		s3 = Messages.notAvailable.join(new String[0]);
	    }
	    s2 = (new StringBuffer()).append(s2).append(s3).append("</font></td>").append("</tr>").append("</table>").toString();
	    writer.write(new String[] {
		s2
	    });
	    // In the idu context the second unit gets its own table after a separator. It shows the
	    // same icon, the second-unit title and only the CLEI code from row 1.
	    if(contextId == ContextId.idu){

		if(!finalisActive.isAvailable() || !((Boolean)finalisActive.getValue())) {
		    writer.write(new String[] {
			HtmlBuilder.separator()
		    });
		    s2 = (new StringBuffer()).append("<table align=\"left\" cellpadding=\"0\" cellspacing=\"0\"><tr align=\"left\"><td colspan=\"1\" nowrap=\"nowrap\"><img valign=\"bottom\" src=\"").append(getIconDescription()).append("\"></td>").append("<td>&nbsp;</td><td colspan=\"3\" valign=\"top\" nowrap=\"nowrap\"><font face=\"sans-serif\" size=\"5\"><b>").append(Messages.secondUnitTitle.join(new String[0])).append("</b></font></td><td>&nbsp;</td>").append("</tr>").toString();
		    s2 = (new StringBuffer()).append(s2).append(buildRow("CLEI:", getStatusSource(1))).append("</table>").toString();
		    writer.write(new String[] {
			s2
		    });
		}
	    }
	}else{
	    // Without a part number, only the title row and the plugin-not-available text are written.
	    s2 = (new StringBuffer()).append("<table align=\"left\" cellpadding=\"0\" cellspacing=\"0\"><tr align=\"left\"><td colspan=\"1\" nowrap=\"nowrap\"><img valign=\"bottom\" src=\"").append(getIconDescription()).append("\"></td>").append("<td>&nbsp;</td><td colspan=\"3\" valign=\"top\" nowrap=\"nowrap\"><font face=\"sans-serif\" size=\"5\"><b>").append(s1).append("</b></font></td><td>&nbsp;</td>").append("</tr>").toString();
	    s2 = (new StringBuffer()).append(s2).append("<tr align =\"left\">").append("<td colspan=\"1\" nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"3\">&nbsp;</font></td>").append("<td>&nbsp;</td><td colspan=\"1\" nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"3\">&nbsp;").append(notAvailableText).append("</font></td>").toString();
	    s2 = (new StringBuffer()).append(s2).append("</tr>").append("</table>").toString();
	    writer.write(new String[] {
		s2
	    });
	}
        }	
    
    /**
     * These labels are resolved once, when the class loads.
     */
    private static final String partNumberLabel = LocalizedText.partNumberColon.join(new String[0]);
    private static final String memoryLabel = Messages.memoryLabel.join(new String[0]);
    private static final String revisionLabel = LocalizedText.partRevisionColon.join(new String[0]);
    private static final String serialLabel = LocalizedText.serialNumberColon.join(new String[0]);
    private static final String timeInServiceLabel = LocalizedText.timeInServiceColon.join(new String[0]);
    private static final String notAvailableText = LocalizedText.pluginNotAvailable.join(new String[0]);
    /**
     * The constructor binds every source to this PublishedValue; attach, isActive and detach all
     * delegate to it.
     */
    private final PublishedValue publisherSet = new PublishedValue();
    private  final Table table;
    private  final ValueSource2 partNumber;
    private  final ValueSource2 revision;
    private  final ValueSource2 serial;
    private  final ValueSource2 status;
    private  final ValueSource2 finalchooser;
    private  final ValueSource2 finalisActive;
    private  final ValueSource2 finaltimeInService;
    private  final ValueSource2 memory;
    private  final ValueSource2 unitType;
    private final ContextId contextId;
	
    public final void attach(Refreshable3 listener) {
        publisherSet.attach(listener);
    }
    
    public final boolean isActive() {
        return publisherSet.isActive();
    }
    
    public final void detach(Refreshable3 listener) {
        publisherSet.detach(listener);
    }
}
