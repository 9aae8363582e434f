package wmt.common.components;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import portal.publishers.ChoiceValue;
import portal.publishers.Evaluator2;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

import unnamed.LocalizedText;
import unnamed.TypeEntry;

import wmt.common.framework.ContextId;

/**
 * Works out the protection type entry of the partner type dialog: the selected type is enabled
 * when the chosen partner is another context that holds one of the type's entries and is among the
 * active units; otherwise it is disabled with the reason. No selected type gives null.
 */
final class EnabledItemFinder implements Evaluator2 {
    private final PublishedValue typeSelection;

    private final ChoiceValue partnerChoice;

    private final ContextId currentUser;

    private final ValueSource2 partnerSource;

    private final ValueSource2 activeUnits;

    EnabledItemFinder(PublishedValue typeSelection, ChoiceValue partnerChoice, ContextId currentUser,
            ValueSource2 partnerSource, ValueSource2 activeUnits) {
        this.typeSelection = typeSelection;
        this.partnerChoice = partnerChoice;
        this.currentUser = currentUser;
        this.partnerSource = partnerSource;
        this.activeUnits = activeUnits;
    }

    public final Object evaluate(ValueSource2[] sources) {
        if (!typeSelection.hasValue()) {
            return null;
        }
        EntryGroup group = (EntryGroup) typeSelection.getValue();
        Object first = group.iterator().next();
        wmt.common.framework.ItemType type = (wmt.common.framework.ItemType) first;
        Object partner = partnerChoice.getValue();
        if (partner == null || partner == ContextId.invalid || partner == currentUser) {
            return new TypeEntry(type, LocalizedText.noPartners.join(new String[0]));
        }
        Set claimed = partnerSource.hasValue() ? (Set) ((Map) partnerSource.getValue()).get(partner) : null;
        boolean holdsType = false;
        if (claimed != null) {
            for (Iterator iterator = group.iterator(); iterator.hasNext();) {
                if (claimed.contains(iterator.next())) {
                    holdsType = true;
                    break;
                }
            }
        }
        if (!holdsType) {
            return new TypeEntry(type, LocalizedText.noPossiblePartners.join(new String[0]));
        }
        if (!activeUnits.hasValue() || !((Collection) activeUnits.getValue()).contains(partner)) {
            return new TypeEntry(type, LocalizedText.unitProtectionNotAvailable.join(new String[0]));
        }
        return new TypeEntry(type);
    }
}
