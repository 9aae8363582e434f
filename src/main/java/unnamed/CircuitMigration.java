/*
 * Rewrites and prunes the rows of a circuit table when rings and circuits are moved: each notify
 * method gathers the indices of rows to drop, rewrites row ends that pointed at a context being
 * replaced, and then removes the gathered rows in one call. Each notify method runs inside a
 * TransactionManager transaction that its finally block always ends. reassignRing rewrites ends,
 * while collectMatching and collectOwned only gather row indices. The protection manager decides
 * whether rows are dropped or moved. The PublishedValue delegate is bound to the table, the slot
 * source and the protection manager, and the node and listener methods forward to it.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import portal.publishers.ErrorList;
import portal.publishers.IndexedRow;
import portal.publishers.MutableTable;
import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.TableUtil;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import wmt.common.framework.ContextId;

public final class CircuitMigration
    implements DescribedNode, BusinessEventListener
{

    private final MutableTable circuit;
    private final SlotProtectionManager kind;
    private final ValueSource2 valueCache;
    final PublishedValue delegate = new PublishedValue();

    public CircuitMigration(MutableTable circuit, ValueSource2 slots, SlotProtectionManager kind)
    {
        this.circuit = circuit;
        valueCache = slots;
        this.kind = kind;
        // The three sources are passed as one array, so a change in any of them reaches the
        // MigrationStateHandler built for this instance.
        delegate.bindArray(new Observable[] {
            this.circuit, valueCache, this.kind
        }, new MigrationStateHandler(this));
    }

    /**
     * Either drops or moves the rows at rightRing, depending on protection, and then always drops
     * the rows touching circuitKey.
     */
    public final void notifyChange(ContextId leftRing, ContextId rightRing, ContextId circuitKey)
    {
        TransactionManager.beginTransaction();
        try
        {
            Set affectedRows = new HashSet();
            // Rows are dropped rather than moved when leftRing is protected, or when circuitKey is
            // protected under a first key other than leftRing (compared by reference). For
            // example, with leftRing unprotected and circuitKey protected under leftRing itself,
            // addLeft stays false and the rows are moved.
            boolean addLeft = kind.getProtectionInfoByChild2(leftRing).isEnabled();
            if(!addLeft)
            {
                ProtectionInfo info = kind.getProtectionInfoByChild2(circuitKey);
                addLeft |= info.isEnabled() && info.getFirstKey() != leftRing;
            }
            if(addLeft)
            {
                collectMatching(affectedRows, null, new ContextId[] {
                    rightRing
                });
            } else
            {
                // Passing the set lets reassignRing collect uni-flagged rows instead of rewriting
                // them when leftRing is a ring.
                reassignRing(rightRing, leftRing, affectedRows);
            }
            collectMatching(affectedRows, null, new ContextId[] {
                circuitKey
            });
            // Every scan finishes before any row is removed, so each gathered index still refers
            // to the table as it was scanned.
            TableUtil.removeIndices(circuit, affectedRows);
        }
        finally
        {
            TransactionManager.endTransaction();
        }
    }

    public final void notifyRemove(ContextId key)
    {
    }

    /**
     * Drops the rows touching the destination and the stitching context, plus some rows at src,
     * then moves the remaining ends at src onto the destination.
     */
    public final void notifyUpdate(ContextId src, ContextId dest, ContextId stitchingRing, ContextId movedCircuit)
    {
        TransactionManager.beginTransaction();
        Set affectedRows = new HashSet();
        try
        {
            // When the moved circuit is the destination itself, the two roles are exchanged. For
            // example, with dest=C, stitchingRing=R and movedCircuit=C, the code continues with
            // dest=R and stitchingRing=C.
            if(movedCircuit == dest)
            {
                dest = stitchingRing;
                stitchingRing = movedCircuit;
            }
            collectMatching(affectedRows, null, new ContextId[] {
                dest
            });
            collectMatching(affectedRows, null, new ContextId[] {
                stitchingRing
            });
            // Rows at src are dropped only if their first end at src carries one of the two
            // wayside channel types.
            collectMatching(affectedRows, ChannelType2.ETH_TDM_AUX_WAYSIDE, new ContextId[] {
                src
            });
            collectMatching(affectedRows, ChannelType2.ETH_TDM_AUX_WAYSIDE_ALT, new ContextId[] {
                src
            });
            collectOwned(affectedRows, src);
            // The null set means no uni rows are collected here. Rows already gathered are
            // rewritten too, but they are still removed afterwards.
            reassignRing(src, dest, null);
            TableUtil.removeIndices(circuit, affectedRows);
        }
        finally
        {
            TransactionManager.endTransaction();
        }
    }

    /**
     * For each row, replaces every end whose context is src with a key for dest that keeps the
     * end's index. When a set is given and dest is a ring, rows with the uni flag are added to the
     * set and left untouched.
     */
    private void reassignRing(ContextId src, ContextId dest, Set affectedRows)
    {
        for(int i = 0; i < circuit.getRowCount(); i++)
        {
            ValueTable newRow = new IndexedRow(circuit, i);
            if(affectedRows != null && dest.isRing())
            {
                // This column must hold a Boolean: a null value throws when booleanValue is
                // called.
                Boolean uniFlag = (Boolean)circuit.getValueAt(i, CircuitBuilder.uniFlagKey);
                if(uniFlag.booleanValue())
                {
                    affectedRows.add(ValueHolder3.boxInt(i));
                    continue;
                }
            }
            PublisherPair pair[] = SynchChannels.PAIRS;
            int j = 0;
            do
            {
                if(j >= pair.length)
                {
                    break;
                }
                PublisherPair ep = pair[j];
                CircuitKey current = (CircuitKey)newRow.getValue(ep.first);
                // Contexts are compared by reference, and every pair is checked, so one row can
                // have several ends rewritten.
                if(current.getContextId() == src)
                {
                    // A ring destination always gets ETH_TDM. Otherwise the end keeps its current
                    // channel type, unless that type is channel 7, which becomes UNMAPPED.
                    ChannelType2 stationary = dest.isRing() ? ChannelType2.ETH_TDM : ((CircuitKey)newRow.getValue(ep.first)).getSubConnectable();
                    if(!dest.isRing() && stationary.isChannel7())
                    {
                        stationary = ChannelType2.UNMAPPED;
                    }
                    // The new key comes from the Publisher currently held by the slot source.
                    CircuitKey key = ((Publisher)valueCache.getValue()).createKey(dest, current.getIndex(), stationary);
                    newRow.setValue(ep.first, key);
                }
                j++;
            } while(true);
        }

    }

    // A row is collected when its first end keyed by one of the ids has the requested channel type (any type if null).
    private void collectMatching(Set affectedRows, ChannelType2 kind, ContextId ids[])
    {
        // Rows are scanned from the last to the first. Scan order does not change which indices
        // are gathered.
        for(int i = circuit.getRowCount() - 1; i >= 0; i--)
        {
            ValueTable row = new IndexedRow(circuit, i);
            boolean remove = false;
            boolean matched = false;
            PublisherPair ep[] = SynchChannels.PAIRS;
            int pi = 0;
            do
            {
                if(pi >= ep.length)
                {
                    break;
                }
                PublisherPair pair = ep[pi];
                ContextId idList[] = ids;
                int idCount = ids.length;
                for(int k = 0; k < idCount; k++)
                {
                    ContextId key = idList[k];
                    CircuitKey currentKey = (CircuitKey)row.getValue(pair.first);
                    // Only the first pair whose end is keyed by one of the ids decides the row.
                    // For example, with kind=ETH_TDM_AUX_WAYSIDE, if pair 0 sits at src with
                    // ETH_TDM and pair 1 sits at src with the wayside type, the row is not
                    // collected.
                    if(currentKey.getContextId() == key)
                    {
                        remove = kind == null || kind.equals(currentKey.getSubConnectable());
                        matched = true;
                        break;
                    }
                }

                if(matched)
                {
                    break;
                }
                pi++;
            } while(true);
            if(remove)
            {
                affectedRows.add(ValueHolder3.boxInt(i));
            }
        }

    }

    // A row is collected when all of its ends belong to the given context.
    private void collectOwned(Set affectedRows, ContextId ids)
    {
        for(int i = circuit.getRowCount() - 1; i >= 0; i--)
        {
            ValueTable row = new IndexedRow(circuit, i);
            // The flag starts true, so if PAIRS is empty every row is collected.
            boolean remove = true;
            PublisherPair ep[] = SynchChannels.PAIRS;
            int pi = 0;
            do
            {
                if(pi >= ep.length)
                {
                    break;
                }
                PublisherPair pair = ep[pi];
                CircuitKey currentKey = (CircuitKey)row.getValue(pair.first);
                // This is a reference comparison: an equal but distinct ContextId counts as a
                // different context.
                if(currentKey.getContextId() != ids)
                {
                    remove = false;
                    break;
                }
                pi++;
            } while(true);
            if(remove)
            {
                affectedRows.add(ValueHolder3.boxInt(i));
            }
        }

    }

    public final ErrorList getState()
    {
        return delegate.getState();
    }

    public final boolean isEditable()
    {
        return delegate.isEditable();
    }

    public final boolean isVisible()
    {
        // Always false, whatever the delegate reports.
        return false;
    }

    public final void attach(Refreshable3 listener)
    {
        delegate.attach(listener);
    }

    public final boolean isActive()
    {
        return delegate.isActive();
    }

    public final void detach(Refreshable3 listener)
    {
        delegate.detach(listener);
    }

    public final String getDescription()
    {
        // Prefixes "Circuit Migration: " to the delegate's description.
        return (new StringBuffer()).append("Circuit Migration: ").append(delegate.getDescription()).toString();
    }

    public final Object[] getChildren()
    {
        return delegate.getChildren();
    }



}
