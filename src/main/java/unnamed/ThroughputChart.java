package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import portal.publishers.ValueSource2;

/**
 * A small live chart of a port's receive and transmit throughput: every change of either source
 * adds a sample of both, the last SAMPLES samples are drawn as two lines scaled to the largest
 * value shown, receive in blue and transmit in red.
 */
public final class ThroughputChart
{
    private static final int SAMPLES = 60;

    final ValueSource2 received;
    final ValueSource2 transmitted;
    final List receivedSamples = new ArrayList();
    final List transmittedSamples = new ArrayList();
    private final ChartComponent component = new ChartComponent(this);

    public ThroughputChart(ValueSource2 received, ValueSource2 transmitted)
    {
        this.received = received;
        this.transmitted = transmitted;
        SampleListener listener = new SampleListener(this);
        received.attach(listener);
        transmitted.attach(listener);
    }

    public final JComponent getComponent()
    {
        return component;
    }

    /** Adds the current values of both sources; a source without a number counts as 0. */
    final void addSample()
    {
        add(receivedSamples, received);
        add(transmittedSamples, transmitted);
        component.repaint();
    }

    private static void add(List samples, ValueSource2 source)
    {
        Object value = source.hasValue() ? source.getValue() : null;
        samples.add(Double.valueOf(value instanceof Number ? ((Number) value).doubleValue() : 0.0D));
        if (samples.size() > SAMPLES)
        {
            samples.remove(0);
        }
    }

    final double maximum()
    {
        double max = 1.0D;
        for (int i = 0; i < receivedSamples.size(); i++)
        {
            max = Math.max(max, ((Double) receivedSamples.get(i)).doubleValue());
            max = Math.max(max, ((Double) transmittedSamples.get(i)).doubleValue());
        }
        return max;
    }

    /** Takes a sample whenever a source changes. */
    private static final class SampleListener implements Refreshable3
    {
        private final ThroughputChart owner;

        SampleListener(ThroughputChart owner)
        {
            this.owner = owner;
        }

        public final void getSources()
        {
            owner.addSample();
        }
    }

    /** Draws the samples of the chart. */
    private static final class ChartComponent extends JComponent
    {
        private final ThroughputChart owner;

        ChartComponent(ThroughputChart owner)
        {
            this.owner = owner;
            setPreferredSize(new Dimension(240, 80));
        }

        protected final void paintComponent(Graphics g)
        {
            int width = getWidth();
            int height = getHeight();
            g.setColor(Color.white);
            g.fillRect(0, 0, width, height);
            g.setColor(Color.gray);
            g.drawRect(0, 0, width - 1, height - 1);
            double max = owner.maximum();
            drawLine(g, owner.receivedSamples, Color.blue, width, height, max);
            drawLine(g, owner.transmittedSamples, Color.red, width, height, max);
        }

        private static void drawLine(Graphics g, List samples, Color color, int width, int height, double max)
        {
            g.setColor(color);
            int count = samples.size();
            for (int i = 1; i < count; i++)
            {
                g.drawLine(x(i - 1, width), y(samples, i - 1, height, max), x(i, width), y(samples, i, height, max));
            }
        }

        private static int x(int index, int width)
        {
            return index * (width - 1) / (SAMPLES - 1);
        }

        private static int y(List samples, int index, int height, double max)
        {
            return (height - 1) - (int) (((Double) samples.get(index)).doubleValue() * (height - 2) / max);
        }
    }
}
