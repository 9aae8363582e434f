package portal.config.ethernet.ce;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.CollectionUtils;
import unnamed.PreferencesStore;
import unnamed.ComponentId;

/**
 * Links the edited value to the name it is kept under: the saved or stored name whose value
 * equals it, else the popup's own name for an unsaved value. Choosing a name loads its value
 * into the editor.
 */
final class SourceLink implements Operation {
   private final CeEditPopup popup;
   private final ValueSource2 editedValue;
   private final PreferencesStore store;

   SourceLink(CeEditPopup popup, ValueSource2 editedValue, PreferencesStore store) {
      this.popup = popup;
      this.editedValue = editedValue;
      this.store = store;
   }

   public final PublishedValue2[] getOperands() {
      return new PublishedValue2[]{this.editedValue, this.popup.valueSource, this.store.getNames()};
   }

   public final Object operate() {
      Object key = this.popup.valueSource.getValue();
      Object value = this.editedValue.getValue();
      SortedMap saved = (SortedMap)CollectionUtils.getOrDefault(this.popup.cellEditor.getSavedValues(), key, new TreeMap());
      for (Iterator it = saved.entrySet().iterator(); it.hasNext();) {
         Map.Entry entry = (Map.Entry)it.next();
         if (entry.getValue().equals(value)) {
            return entry.getKey();
         }
      }
      for (Iterator it = ((Collection)this.store.getNames().getValue()).iterator(); it.hasNext();) {
         String name = (String)it.next();
         if (this.store.read((ComponentId)key, name).equals(value)) {
            return name;
         }
      }
      return this.popup.selectedKey;
   }

   public final void inverse(Object name) {
      CeEditPopup.selectValue(this.popup, (String)name, (ComponentId)this.popup.valueSource.getValue());
   }
}
