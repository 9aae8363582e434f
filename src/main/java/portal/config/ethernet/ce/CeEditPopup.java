/*
 * Popup editor for a table cell: a ConfigWidget edits the value. When a PreferencesStore is given,
 * a list of stored names is added, and a name field with save, update and rename buttons may sit
 * above the editor. The constructor wires publishers that enable each button from the
 * construction-time key, the selected stored entry, the typed name and the known keys. Helper
 * classes receive this instance. showPopup creates the JPopupMenu on first use, loads the cell
 * value, places the popup beside the cell and focuses it, reading editRow, editColumn and
 * currentItem, so callers set those first.
 */
package portal.config.ethernet.ce;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue;
import portal.publishers.RowList2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import portal.ui.widgets.ActionButton;
import portal.ui.widgets.LabeledField2;
import portal.ui.widgets.ShowingBinder;

import unnamed.ActionCell2;
import unnamed.ViewFactory4;
import unnamed.ChoiceCellEditor;
import unnamed.ConditionSpec;
import unnamed.ObjectRule;
import portal.publishers.AcceptAll;
import unnamed.EqualityFunction;
import unnamed.LocalizedText;
import unnamed.LogicalAnd;
import unnamed.CollectionUtils;
import unnamed.ContainsOperator;
import unnamed.Messages;
import unnamed.BooleanInverter;
import unnamed.PanelFactory;
import unnamed.PreferencesStore;
import unnamed.ComponentId;
import unnamed.RowSetOperation;
import unnamed.TableCellRef;

import wmt.common.gui.utilities.Icons;

public final class CeEditPopup {
   /**
    * Null when no store is given; in that case the header and all button bindings are skipped.
    */
   private final ChoiceCellEditor tableModel;
   private final ActionCell2 valueEditor;
   /**
    * Created on the first showPopup call and null until then.
    */
   JPopupMenu popup;
   final JComponent popupContent = new JPanel();
   final ConfigWidget cellEditor;
   final JComponent panel;
   final JTable table;
   /**
    * editRow and editColumn identify the cell that positionPopup measures against.
    */
   int editColumn;
   int editRow;
   TableCellRef currentItem;
   private final ActionButton buttonOne;
   private final ActionButton buttonTwo;
   private final ActionButton buttonThree;
   private final LabeledField2 filterField;
   final ValueSource2 valueSource;
   /**
    * The editor's name at construction. The save and update rules and selectValue compare against
    * it.
    */
   String selectedKey;
   /**
    * Text bound to the name field; it starts as an empty string.
    */
   final PublishedValue keyHolder;
   private final ShowingBinder marker;
   ObjectRule currentValue;
   final PreferencesStore lookup;
   private final ValueSource2 columnSource;
   private final boolean showExtras;


   public CeEditPopup(String title, Column column, PreferencesStore store, ValueSource2 selection, ListCellRenderer renderer, ConfigWidget editor, JTable table, Table rows) {
      // This constructor uses a choice filter that accepts every choice.
      this(title, column, store, selection, renderer, editor, table, rows, new ConstantValue(new AcceptAll(), (byte)0));
   }

   /**
    * Supplies an empty value condition and turns on both restrictChoices and showExtras.
    */
   private CeEditPopup(String title, Column column, PreferencesStore store, ValueSource2 selection, ListCellRenderer renderer, ConfigWidget editor, JTable table, Table rows, ValueSource2 choiceFilter) {
      this(title, column, store, selection, renderer, editor, table, choiceFilter, ConditionSpec.EMPTY, rows, true, true);
   }

   public CeEditPopup(String title, Column column, PreferencesStore store, ValueSource2 selection, ListCellRenderer renderer, ConfigWidget editor, JTable table, ValueSource2 choiceFilter, ValueSource2 valueCondition, Table rows, boolean restrictChoices, boolean showExtras) {
      this.buttonOne = new ActionButton(Icons.SAVE.getIcon(), Messages.saveTooltip);
      this.buttonTwo = new ActionButton(Icons.UPDATE.getIcon(), Messages.updateTooltip);
      this.buttonThree = new ActionButton(Icons.RENAME.getIcon(), Messages.renameTooltip);
      this.filterField = new LabeledField2(20, LocalizedText.nameTitle.format(new String[0]));
      this.keyHolder = new PublishedValue("");
      this.marker = new ShowingBinder();
      this.lookup = store;
      this.valueSource = selection;
      this.cellEditor = editor;
      this.table = table;
      this.showExtras = showExtras;
      this.columnSource = new RowList2(rows, column);
      ChoiceCellEditor choiceEditor;
      if(store == null) {
         choiceEditor = null;
      } else {
         ValueSource2 names = store.names();
         // The candidate list depends on the store's names, the selection, and the column's values
         // across the given rows.
         choiceEditor = new ChoiceCellEditor(title, column, new FunctionPublisher(new CandidateListProvider(this, restrictChoices, selection, editor, names, this.columnSource), names, selection, this.columnSource), renderer, choiceFilter);
      }

      this.tableModel = choiceEditor;
      if(this.tableModel != null) {
         this.tableModel.setPreferredWidth(200, false);
         this.tableModel.bindSelection(this.valueSource);
      }

      JPanel content = PanelFactory.create();
      JPanel header = PanelFactory.create();
      JPanel buttons = PanelFactory.createRow(new JComponent[]{this.buttonOne.getComponent(), this.buttonTwo.getComponent(), this.buttonThree.getComponent()});
      content.add(this.cellEditor.getComponent(), "Center");
      // The editor always fills the center. The name field and buttons appear only when a store
      // exists and showExtras is true.
      if(this.tableModel != null && this.showExtras) {
         content.add(header, "North");
         header.add(this.filterField.getComponent(), "Center");
         header.add(buttons, "East");
      }

      this.panel = content;
      this.popupContent.add(this.panel);
      // Read once here, because the constant keys in the enable rules below are built from it.
      this.selectedKey = this.cellEditor.getSelectedName();
      this.valueEditor = new ActionCell2("", column, null, valueCondition);
      this.filterField.bind(this.keyHolder);
      // ModelUpdater receives each edit made through the value editor.
      this.valueEditor.addEditListener(new ModelUpdater(this));
      if(this.tableModel != null) {
         ValueSource2 editedValue = this.cellEditor.getValueSource();
         // SourceLink derives selectedEntry from the edited value and the store; it feeds the
         // marker, the save and update rules, and rename.
         OperationScalar selectedEntry = new OperationScalar(new SourceLink(this, editedValue, store));
         FunctionPublisher keyList = new FunctionPublisher(new KeyListProvider(this, store), store.entries(), selection);
         FunctionPublisher savedKeys = mapSource(selection, this.cellEditor.getSavedValues());
         this.marker.bind(selectedEntry, this.popupContent, new SelectionWatcher(this, selectedEntry));
         ConstantValue currentKey = new ConstantValue(this.selectedKey, (byte)0);
         ValueSource2[] conditions;
         // Save is enabled only when all four conditions hold: the constructor-time key equals the
         // selected entry, the typed key differs from it, the typed key is not in the store's key
         // list, and RowSetOperation.wrapPublisher accepts the typed key. Example: key "A",
         // selected entry "A", and typed "B" not yet stored pass the first three checks.
         ValueSource2 saveEnabled = LogicalAnd.all(conditions = new ValueSource2[]{EqualityFunction.allOf(new ValueSource2[]{currentKey, selectedEntry}), BooleanInverter.inverted(EqualityFunction.allOf(new ValueSource2[]{currentKey, this.keyHolder})), BooleanInverter.inverted(ContainsOperator.combine(this.keyHolder, keyList)), RowSetOperation.wrapPublisher(this.keyHolder)});
         this.buttonOne.bindCommandWithDefault(new SaveAction(this, store, editedValue), saveEnabled);
         bindButtons(this.buttonTwo, this.valueSource, store, editedValue, selectedEntry, keyList, savedKeys, this.selectedKey, this.keyHolder);
         // Rename is enabled by PortEligibilityRule over the selected entry and the selection.
         this.buttonThree.bindCommandWithDefault(new RenameAction(this, selectedEntry, store), new FunctionPublisher(new PortEligibilityRule(this, selectedEntry), selectedEntry, selection));
      }

   }

   /**
    * Publishes the keys of the given map through SortedKeysFactory, with source as the only
    * operand.
    */
   public static FunctionPublisher mapSource(ValueSource2 source, Map values) {
      FunctionPublisher publisher;
      return publisher = new FunctionPublisher(new SortedKeysFactory(values, source), source);
   }

   /**
    * The update rule works like save, except that its first test uses combinePairChecked and it
    * also requires that the selected entry is not among savedKeys. When all five conditions hold,
    * pressing the button runs a ServiceUpdateTask over the store, selection, selected entry, typed
    * key and edited value.
    */
   public static void bindButtons(ActionButton button, ValueSource2 selection, PreferencesStore store, ValueSource2 editedValue, OperationScalar selectedEntry, FunctionPublisher keyList, FunctionPublisher savedKeys, String currentName, PublishedValue keyHolder) {
      ConstantValue currentKey = new ConstantValue(currentName, (byte)0);
      ValueSource2[] conditions;
      ValueSource2 enabled = LogicalAnd.all(conditions = new ValueSource2[]{EqualityFunction.combinePairChecked(currentName, selectedEntry), BooleanInverter.inverted(EqualityFunction.allOf(new ValueSource2[]{currentKey, keyHolder})), BooleanInverter.inverted(ContainsOperator.combine(selectedEntry, savedKeys)), BooleanInverter.inverted(ContainsOperator.combine(keyHolder, keyList)), RowSetOperation.wrapPublisher(keyHolder)});
      ServiceUpdateTask task = new ServiceUpdateTask(store, selection, selectedEntry, keyHolder, editedValue);
      button.bindCommandWithDefault(task, enabled);
   }

   // Places the popup left of and below the edited cell, moving it above the cell when it does not fit below
   final void positionPopup() {
      // Packing first makes the content's minimum size current before it is measured.
      this.popup.pack();
      Rectangle cellRect = this.table.getCellRect(this.editRow, this.editColumn, true);
      Dimension cellSize = new Dimension(cellRect.width, cellRect.height);
      Point location;
      // Converts the cell's top-left corner to screen coordinates.
      SwingUtilities.convertPointToScreen(location = new Point(cellRect.x, cellRect.y), this.table);
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension minimumSize;
      Dimension contentSize = minimumSize = this.popupContent.getMinimumSize();
      // popupSize is a new Dimension, so changing its height below leaves the content's own size
      // untouched.
      Dimension popupSize = new Dimension(Math.max(minimumSize.width, contentSize.width), Math.max(minimumSize.height, contentSize.height));
      // The popup's right edge meets the cell's left edge, clamped at x 0. Example: a cell at x
      // 150 with a popup 200 wide gives x 0.
      location.x = Math.max(0, location.x - popupSize.width);
      location.y += cellRect.height;
      // If the popup overruns the bottom of the screen, it moves above the cell. When that would
      // go below 0, it instead takes whichever side has more room, shrinking its height to fit.
      // Example: screen 1000, cell height 20, cell bottom at 800, popup 900 gives aboveY -120; the
      // 780 above beats the 200 below, so y becomes 0 and height 780.
      if(location.y + popupSize.height > screenSize.height) {
         int aboveY;
         if((aboveY = location.y - cellSize.height - popupSize.height) < 0) {
            if(!(location.y - cellSize.getHeight() > screenSize.height - location.y)) {
               popupSize.height = screenSize.height - location.y;
            } else {
               popupSize.height = location.y - cellSize.height;
               location.y = 0;
            }
         } else {
            location.y = aboveY;
         }
      }

      this.popup.setLocation(location);
      this.popup.setSize(popupSize);
   }

   public final ChoiceCellEditor getTableModel() {
      return this.tableModel;
   }

   public final ActionCell2 getValueEditor() {
      return this.valueEditor;
   }

   /**
    * The row comes from editRow, but the column is the table's current editing column. When the
    * cell reports NO_VALUE, the editor's default value is loaded instead. After the popup shows,
    * the focus policy's default component inside the content, if any, receives focus.
    */
   static void showPopup(CeEditPopup editPopup) {
      if(editPopup.popup == null) {
         editPopup.popup = new JPopupMenu();
         editPopup.popup.add(editPopup.popupContent);
         editPopup.popupContent.setLayout(new PopupLayout(editPopup));
      }

      ConfigWidget editor = editPopup.cellEditor;
      Object cellValue;
      editor.edit((cellValue = editPopup.table.getValueAt(editPopup.editRow, editPopup.table.getEditingColumn())) == ViewFactory4.NO_VALUE?(ObjectRule)editPopup.cellEditor.getDefaultValue():(ObjectRule)cellValue, editPopup.currentItem);
      editPopup.positionPopup();
      editPopup.popup.setInvoker(editPopup.table);
      editPopup.popup.setVisible(true);
      Window window;
      Component defaultComponent;
      // Looked up after setVisible, so the popup already sits in a window.
      if((defaultComponent = (window = SwingUtilities.getWindowAncestor(editPopup.popup)).getFocusTraversalPolicy().getDefaultComponent(editPopup.popupContent)) != null) {
         defaultComponent.requestFocus();
      }
   }

   /**
    * Does nothing when name equals selectedKey. Otherwise it prefers the editor's saved values for
    * key, using an empty TreeMap when the key is absent, and falls back to the store's read(key,
    * name).
    */
   static void selectValue(CeEditPopup editPopup, String name, ComponentId key) {
      if(!editPopup.selectedKey.equals(name)) {
         SortedMap values;
         if((values = (SortedMap)CollectionUtils.getOrDefault(editPopup.cellEditor.getSavedValues(), key, new TreeMap())).containsKey(name)) {
            ObjectRule value = (ObjectRule)values.get(name);
            editPopup.cellEditor.setValue(value);
            return;
         }

         ObjectRule value = editPopup.lookup.read(key, name);
         editPopup.cellEditor.setValue(value);
      }
   }

   /**
    * Returns false before the first showPopup, and true only while the popup exists and is
    * visible.
    */
   static boolean isPopupVisible(CeEditPopup editPopup) {
      if(editPopup.popup != null && editPopup.popup.isVisible()) {
         return true;
      }
      return false;
   }
}
