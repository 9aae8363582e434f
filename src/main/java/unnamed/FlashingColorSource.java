/*
 * Publishes an always error-free, editable and invisible value. Observers attach to one aggregate
 * PublishedValue that is bound to the dependencies registered for each component. Two Swing timers
 * are created: a one-shot start timer with a random delay, and a 300 ms timer that starts when an
 * observer attaches while the aggregator is inactive and stops repeating once it becomes inactive.
 * Both timer listeners are given this object and can reach its package-visible colors, random
 * generator and component map.
 */
package unnamed;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.swing.JComponent;
import javax.swing.Timer;

import portal.publishers.ErrorList;
import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

/**
 * Publisher driven by timers over two colors.
 *
 */
public final class FlashingColorSource implements PublishedValue2
{
    /**
     * Maps each registered component to its dependency; its values are the set the aggregator is
     * bound to.
     */
    final Map publisherByComponent = new HashMap();
    /**
     * The only object observers attach to, and the source of isActive.
     */
    private final PublishedValue aggregator = new PublishedValue();
    final Random random = new Random();
    final Color fromColor, toColor;
    final Timer startTimer;
    private final Timer repeatTimer;

    /**
     * @param fromColor first color.
     * @param toColor   second color.
     */
    public FlashingColorSource(Color fromColor, Color toColor)
    {
        this.fromColor = fromColor;
        this.toColor = toColor;
        // The start delay is drawn once, between 50 and 149 ms; for example, nextInt returning 30
        // gives 80 ms.
        this.startTimer = new Timer(50 + this.random.nextInt(100), new SelectionHighlightListener(this));
        this.repeatTimer = new Timer(300, new BlinkActionListener(this));

        // The start timer fires once per start, and nothing in this class starts it.
        this.startTimer.setRepeats(false);
    }

    @Override
    public final ErrorList getState()
    {
        return ErrorList.EMPTY;
    }

    @Override
    public final boolean isEditable()
    {
        return true;
    }

    @Override
    public final boolean isVisible()
    {
        return false;
    }

    /**
     * Registers a component together with the publisher it depends on.
     */
    public final void registerComponent(JComponent component, ValueSource2 dependency)
    {
        // Registering a component again replaces its dependency, and the aggregator is rebound to
        // all current dependencies each time, not just the new one.
        this.publisherByComponent.put(component, dependency);
        this.aggregator.bindAll(
                (Observable[]) this.publisherByComponent.values().toArray(new Observable[0]));
    }

    // Implementation of PublishedValue2

    @Override
    public final void attach(Refreshable3 obs)
    {
        // The check comes before the attach, so the repeating timer is started only when the
        // aggregator reports inactive before this observer joins.
        if (!this.aggregator.isActive()) {
            this.repeatTimer.setRepeats(true);
            this.repeatTimer.start();
        }
        this.aggregator.attach(obs);
    }

    public final StatusIndicator createCombinedPublisher(
            Slot path, ValueSource2 operand1, ValueSource2 operand2, ValueSource2 operand3,
            ValueSource2 operand4, ValueSource2 operand5, ValueSource2 operand6, ValueSource2 operand7, ValueSource2 operand8)
    {
        // This source is passed as the seventh argument, with IndicatorStyle.SMALL_SIZE; the path
        // and the other operands keep their order.
        return new StatusIndicator(path, operand1, operand2, operand3, operand4, operand5, this, IndicatorStyle.SMALL_SIZE, operand6, operand7, operand8);
    }

    @Override
    public final boolean isActive()
    {
        return this.aggregator.isActive();
    }

    @Override
    public final void detach(Refreshable3 obs)
    {
        this.aggregator.detach(obs);
        // With repeats turned off, a running Swing timer fires once more and then stops, instead
        // of stopping at once.
        if (!this.aggregator.isActive() && this.repeatTimer != null) {
            this.repeatTimer.setRepeats(false);
        }
    }

    public final void clearAll()
    {
        // The aggregator is then rebound to no sources; attached observers and the timers are left
        // as they are.
        this.publisherByComponent.clear();
        this.aggregator.bindAll(new Observable[0]);
    }
}
