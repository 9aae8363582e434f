/*
 * Binds a string field to a mapping's source. The source is the only item, resolve reads its value
 * as a String, and evaluate passes the new value to the source's matches method. getResult always
 * returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

final class StringFieldCodec
implements Evaluator3 {
    @Override
    public final Collection getItems(Mapping mapping) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(mapping.getSource());
        return arrayList;
    }

    @Override
    public final Object getResult() {
        return null;
    }

    @Override
    public final void evaluate(Object object, Mapping mapping, Object value, Object previous) {
        // A value that is not a String throws ClassCastException before the source is touched.
        String string = (String)value;
        mapping.getSource().matches(string);
    }

    @Override
    public final Object resolve(Object object, Mapping mapping) {
        return (String)mapping.getSource().getValue();
    }
}
