/*
 * Refresh target that updates a FilterableSource's publisher. The static factories build a
 * SlotMapping value source with a CollectionFactory; createWith first wraps an item source in a
 * ForwardingMapping.
 */
package unnamed;

import portal.publishers.ValueSource2;

public class ActionHandler6 implements Refreshable3 {
    private FilterableSource source;

    ActionHandler6(FilterableSource source){
        this.source = source;
    }

    public final void getSources(){
        this.source.publisher.update();
    }

    public ActionHandler6() {
    }

    public static ValueSource2 create(Scope db, Evaluator3 calculator, ScopeKey map) {
        return SlotMapping.build(db, new CollectionFactory(), calculator, true, map);

    }

    public static ValueSource2 createWith(Scope db, ItemSource2 listener, ScopeKey map) {
        return ActionHandler6.create(db, new ForwardingMapping(listener), map);

    }
}
