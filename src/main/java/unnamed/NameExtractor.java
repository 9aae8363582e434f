/*
 * Maps an AlarmView to its name; the panel passed to the constructor is not kept.
 */
package unnamed;

import portal.publishers.Transformer2;

final class NameExtractor implements Transformer2 {

    NameExtractor(ToolbarTablePanel panel) {
    }

    public final Object transform(Object obj) {
        AlarmView alarmview;
        return (alarmview = (AlarmView) obj).getName();
    }
}
