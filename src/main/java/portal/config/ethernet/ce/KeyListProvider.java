package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.CollectionUtils;
import unnamed.PreferencesStore;

/**
 * Lists the names already taken for the popup's selection: the editor's saved names for that
 * selection, then the names kept in the store.
 */
final class KeyListProvider implements Evaluator2 {
   private final CeEditPopup popup;
   private final PreferencesStore store;

   KeyListProvider(CeEditPopup popup, PreferencesStore store) {
      this.popup = popup;
      this.store = store;
   }

   public final Object evaluate(ValueSource2[] sources) {
      ArrayList result = new ArrayList();
      SortedMap saved = (SortedMap)CollectionUtils.getOrDefault(this.popup.cellEditor.getSavedValues(), this.popup.valueSource.getValue(), new TreeMap());
      result.addAll(saved.keySet());
      result.addAll((Collection)this.store.getNames().getValue());
      return result;
   }
}
