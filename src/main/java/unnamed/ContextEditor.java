package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

/**
 * Keeps per-key model state while the user moves between keys, binding the model sources to a
 * component. Made for a scope, it renames a context of that scope instead.
 */
public final class ContextEditor
{
    private Scope scope;

    public ContextEditor()
    {
    }

    public ContextEditor(Scope scope)
    {
        this.scope = scope;
    }

    /**
     * Asks for a new name of the context, starting from its current one, and stores it in the
     * scope's protection record of that context; cancelling leaves the name as it was.
     */
    public final void edit(Object context)
    {
        ProtectionInfo info = SlotProtectionManager.getInstance(scope).getProtectionInfo2((wmt.common.framework.ContextId)context);
        Object name = JOptionPane.showInputDialog(MainFrame.getFrame(), LocalizedText.rename.join(new String[0]), info.getLabel());
        if(name != null)
        {
            info.setLabel(((String)name).trim());
        }
    }

    ContextModel model;
    final ShowingBinder binder = new ShowingBinder();
    ValueSource2 valueStore;
    
    public final void attach(Scope scope, EmptyTypeInfo tag, JComponent comp, ContextModel contextModel)
    {
        model = contextModel;
        valueStore = scope.createValueSource(tag, new HashMap());
        List vals = new ArrayList();
        vals.add(contextModel.getPrimarySource());
        vals.add(valueStore);
        vals.addAll(Arrays.asList(contextModel.getSources()));
        binder.bindAll((Observable[])vals.toArray(new Observable[0]), comp, 
                new PendingUpdateListener(this));
    }

    // Stores the model state of the previous key and restores the state kept for the next key.
    static boolean switchContext(ContextEditor editor, Object previous, Object next)
    {
        // Nothing happens for equal keys or when either key is null; returns whether a switch took
        // place.
        if(!ContextValidator.equalsNullSafe(previous, next) && previous != null && next != null)
        {
            SavedState state = editor.model.saveState(previous);
            if(state != null)
            {
                ((Map)editor.valueStore.getValue()).put(previous, state);
            }
            SavedState saved = (SavedState)((Map)editor.valueStore.getValue()).get(next);
            // A key seen for the first time is loaded fresh instead of restored.
            if(saved == null)
            {
                editor.model.load(next);
            } else
            {
                saved.restore(editor.model);
            }
            return true;
        }
        return false;
    }
}
