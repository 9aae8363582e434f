/*
 * Table column whose cells show and edit decimal values through a spinner renderer and a
 * BigDecimal editor. Both share one bounds provider and one step unit. The many public
 * constructors differ only in how the bounds, scale and step are supplied, and they funnel into
 * the private ones. Optional min and max sources are also reported as subdescriptors, so the
 * column observes them.
 */
package unnamed;

import java.math.BigDecimal;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.Observable;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

public final class DecimalColumnEditor extends DataColumn {
    private final BoundedIntSpinnerRenderer renderer;
    private final BigDecimalCellEditor editor;
    private ValueSource2 minSource;
    private ValueSource2 maxSource;

    /**
     * Unbounded column: flag false and no bounds provider.
     */
    public DecimalColumnEditor(String str, Column modeSource) {
        this(str, modeSource, false, null);
    }

    /**
     * Fixed range, with the flag set to true and scale 0.
     */
    public DecimalColumnEditor(String str, Column modeSource, int min, int max) {
        this(str, modeSource, true, new RangeBounds(min, max));
    }

    public DecimalColumnEditor(String str, Column modeSource, boolean isEnabled) {
        this(str, modeSource, false, null);
    }

    /**
     * Range from dc to sc at scale 0, stepping by i rather than by the unit for that scale, and
     * always enabled.
     */
    public DecimalColumnEditor(String str, Column modeSource, int dc, int sc, int i) {
        this(str, modeSource, ConstantValue.TRUE, true, new RangeBounds(dc, sc), 0, DecimalMath.fromInt(i), null);
    }

    /**
     * Always range 0 to 255 with step 1; the last argument becomes the tooltip of both renderer
     * and editor.
     */
    public DecimalColumnEditor(String str, Column columnInfo, int psi, int numSub, String value) {
        this(str, columnInfo, ConstantValue.TRUE, true, new RangeBounds(0, 255), 0, DecimalMath.fromInt(1), value);
    }

    /**
     * The boolean serves twice, as a constant enable condition and as the renderer's flag; the
     * scale is 0.
     */
    public DecimalColumnEditor(String str, Column columnInfo, boolean flag, BoundsProvider bounds) {
        this(str, columnInfo, new ConstantValue(CalendarFormatter.toBoolean(flag), (byte)0), flag, bounds, 0);
    }

    /**
     * Bounds come from the pair of live sources; keeping both in fields lets getSubdescriptors
     * expose them for observation.
     */
    public DecimalColumnEditor(String str, Column columnInfo, ValueSource2 columnEnableCondition, ValueSource2 oppositeColumnEnableCondition, ValueSource2 validationCondition) {
        this(str, columnInfo, columnEnableCondition, true, new PairSource(validationCondition, oppositeColumnEnableCondition), 0);
        this.minSource = validationCondition;
        this.maxSource = oppositeColumnEnableCondition;
    }

    /**
     * Scale 1, so the step is the unit for one decimal place; only the lower-bound source is kept
     * for observation.
     */
    public DecimalColumnEditor(String str, Column card, ValueSource2 modeSource, IntHolder max, ValueSource2 minBound, int unused) {
        this(str, card, modeSource, true, new FixedValueSource(minBound, max), 1);
        this.minSource = minBound;
    }

    public DecimalColumnEditor(String str, Column columnInfo, Table table, Column boundColumn, IntHolder limit, int unused) {
        this(str, columnInfo, ConstantValue.TRUE, true, new TableRangeBounds(limit, table, boundColumn), 0);
    }

    /**
     * Limits are read per row from two other columns of this table; the renderer and editor share
     * the same ColumnRangeBounds.
     */
    public DecimalColumnEditor(String name, Column modeColumn, Column rangeStartColumn, Column rangeEndColumn, int unused) {
        super(name, modeColumn, true);
        BigDecimal unit = BigDecimalCellEditor.unitForScale(0);
        ColumnRangeBounds manager = new ColumnRangeBounds(this, rangeEndColumn, rangeStartColumn);
        this.renderer = new BoundedIntSpinnerRenderer(false, true, 0, unit, manager);
        this.editor = new BigDecimalCellEditor(manager, 0, unit);
    }

    /**
     * The step is derived from the scale i through unitForScale.
     */
    private DecimalColumnEditor(String str, Column columnInfo, ValueSource2 columnEnableCondition, boolean flag, BoundsProvider bounds, int i) {
        this(str, columnInfo, columnEnableCondition, flag, bounds, i, BigDecimalCellEditor.unitForScale(i), null);
    }

    private DecimalColumnEditor(String str, Column modeSource, ValueSource2 columnEnableCondition, boolean flag, BoundsProvider bounds, int i, BigDecimal bigDecimal, String toolTip) {
        super(str, modeSource, columnEnableCondition, (byte)0);
        this.renderer = new BoundedIntSpinnerRenderer(false, flag, i, bigDecimal, bounds);
        this.editor = new BigDecimalCellEditor(bounds, i, bigDecimal);
        // A null tooltip leaves the defaults of both renderer and editor untouched.
        if (toolTip != null) {
            this.editor.setToolTip(toolTip);
            this.renderer.setTip(toolTip);
        }
    }

    public final Observable[] getSubdescriptors() {
        // With neither source set, the parent's list is returned unchanged.
        if (this.minSource == null && this.maxSource == null) {
            return super.getSubdescriptors();
        } else {
            // Null entries are dropped before appending; with only minSource set, the result is
            // the parent's array followed by minSource.
            ValueSource2[] arr = new ValueSource2[] { this.minSource, this.maxSource };
            return (Observable[])CollectionUtils.concatArrays(super.getSubdescriptors(), CollectionUtils.removeNulls(arr));
        }
    }

    public final TableCellRenderer createRenderer() {
        // The same renderer instance is returned on every call, and the editor method below does
        // the same.
        return this.renderer;
    }

    public final TableCellEditor createEditor() {
        return this.editor;
    }

    /** Hidden while the column's view options say it is not visible. */
    public final boolean isHidden() {
        ViewOptions style = getFormatter();
        return style != null && !style.isVisible();
    }


}
