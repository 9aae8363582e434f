/*
 * Sets the cell editor and renderer on each column of an AutoSizeTable, and a fitted width for
 * some cell types, based on the kind of column information the TableViewModel reports. The
 * constructor fills a map from cell-info class to a slot number. configureColumns walks the
 * columns once, and applySlot looks each class up in that map, so only registered classes get a
 * width fit. The static Class fields are filled lazily on first use and shared by all instances.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableColumn;

public final class ColumnConfigurer {
   // width slot applied to the columns of each registered cell type
   private Map typeSlots;
   /**
    * True when assertions are off for this class; then an unrecognised column info leaves the
    * column unconfigured instead of raising AssertionError.
    */
   private static boolean assertionsDisabled;
   private static Class checkTooltipClass;
   private static Class choiceOptionsClass;
   private static Class stringColumnInfoClass;
   private static final Class ownClass;
   private static Class emptyMarker2Class;
   private static Class labelCellClass;
   private static Class actionCellClass;

   static {
      ownClass = (new ColumnConfigurer[0]).getClass().getComponentType();
      assertionsDisabled = !ownClass.desiredAssertionStatus();
   }

   public ColumnConfigurer() {
      this.typeSlots = new HashMap();
      // Only ActionCell, CheckTooltipRenderer and LabelCell are registered, so ChoiceOptions,
      // EmptyMarker2 and StringColumnInfo columns get editors and renderers but no width fit.
      this.registerSlot(actionCellClass == null? (actionCellClass = (new ActionCell[0]).getClass().getComponentType()): actionCellClass, 5);
      this.registerSlot(checkTooltipClass == null? (checkTooltipClass = (new CheckTooltipRenderer[0]).getClass().getComponentType()): checkTooltipClass, 0);
      this.registerSlot(labelCellClass == null? (labelCellClass = (new LabelCell[0]).getClass().getComponentType()): labelCellClass, 5);
   }

   private void registerSlot(Class type, int slot) {
      this.typeSlots.put(type, new Integer(slot));
   }

   /**
    * Visits every table column index j and reads the model at that same index, so the model's
    * column order has to match the table's.
    */
   public final void configureColumns(TableViewModel model, AutoSizeTable table) {
      for(int j = 0; j < table.getColumnCount(); ++j) {
         if(model.isColumnVisible(j)) {
            TableColumn column = table.getColumnModel().getColumn(j);
            Expression columnInfo = model.getColumnInfo(j);
            // The instanceof tests run in order and the first match wins, so a column info of
            // several of these types is handled as the earliest one listed.
            if(columnInfo instanceof ActionCell) {
               columnInfo = (ActionCell)columnInfo;
               column.setCellEditor(new ToolTipCellEditor(null, null));
               column.setCellRenderer(new ActionRenderer(null, null));
               this.applySlot(table, j, actionCellClass == null? (actionCellClass = (new ActionCell[0]).getClass().getComponentType()): actionCellClass);
            } else if(columnInfo instanceof ChoiceOptions) {
               columnInfo = (ChoiceOptions)columnInfo;
               column.setCellEditor(new ComboBoxCellEditor(((ChoiceOptions)columnInfo).getChoices()));
               column.setCellRenderer(new ChoiceRenderer(((ChoiceOptions)columnInfo).isVisibleIfNotEditable(), ((ChoiceOptions)columnInfo).isShowAsTextIfNotEditable()));
               this.applySlot(table, j, choiceOptionsClass == null?(choiceOptionsClass = (new ChoiceOptions[0]).getClass().getComponentType()):choiceOptionsClass);
            } else if(columnInfo instanceof LabelCell) {
               columnInfo = (LabelCell)columnInfo;
               column.setCellRenderer(new EnumerationSetRenderer(null, 0, 1, 1, 2, 0, 1));
               this.applySlot(table, j, labelCellClass == null? (labelCellClass = (new LabelCell[0]).getClass().getComponentType()): labelCellClass);
            } else if(columnInfo instanceof CheckTooltipRenderer) {
               columnInfo = (CheckTooltipRenderer)columnInfo;
               column.setCellEditor(new CheckBoxCellEditor2());
               column.setCellRenderer(new BooleanCellRenderer((CheckTooltipRenderer)columnInfo));
               this.applySlot(table, j, checkTooltipClass == null?(checkTooltipClass = (new CheckTooltipRenderer[0]).getClass().getComponentType()):checkTooltipClass);
            } else if(columnInfo instanceof EmptyMarker2) {
               column.setCellEditor(new ValueCellEditor());
               column.setCellRenderer(new CheckboxRenderer());
               this.applySlot(table, j, emptyMarker2Class == null?(emptyMarker2Class = (new EmptyMarker2[0]).getClass().getComponentType()):emptyMarker2Class);
            } else if(columnInfo instanceof StringColumnInfo) {
               columnInfo = (StringColumnInfo)columnInfo;
               column.setCellEditor(new TextEditor(((StringColumnInfo)columnInfo).getMaxStringLength(), ((StringColumnInfo)columnInfo).allowBlank()));
               column.setCellRenderer(new TextFieldCellRenderer());
               this.applySlot(table, j, stringColumnInfoClass == null?(stringColumnInfoClass = (new StringColumnInfo[0]).getClass().getComponentType()):stringColumnInfoClass);
            } else if(columnInfo instanceof ButtonLabel) {
               columnInfo = (ButtonLabel)columnInfo;
               column.setCellRenderer(new ButtonCellRenderer(null));
               column.setCellEditor(new HyperlinkEditor(null));
            } else if(columnInfo instanceof ValidatedWrapper) {
               // One validation matcher drives both the renderer and the editor, so displayed and
               // accepted values follow the same rule.
               ValueMatcher valueMatcher = ((ValidatedWrapper)columnInfo).getValidation();
               column.setCellRenderer(new ColorRuleRenderer(valueMatcher, false));
               column.setCellEditor(new PasswordCellEditor(valueMatcher));
            } else if(!assertionsDisabled) {
               throw new AssertionError();
            }
         } else {
            // For a column the model hides, only a width fit is tried, keyed by the table's own
            // column class; nothing happens unless that class is registered.
            this.applySlot(table, j, table.getColumnClass(j));
         }
      }

   }

   /**
    * Does nothing when type has no registered slot; otherwise, for example, an ActionCell column
    * gets fitColumn(col, 0, 5, true).
    */
   private void applySlot(AutoSizeTable table, int col, Class type) {
      if(this.typeSlots.containsKey(type)) {
         int slot = ((Integer)this.typeSlots.get(type)).intValue();
         table.fitColumn(col, 0, slot, true);
      }

   }
}
