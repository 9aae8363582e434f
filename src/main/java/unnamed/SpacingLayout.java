package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * A grid-bag layout for panels whose children are mostly placed one under another. A child added
 * with grid-bag constraints is placed by them; a child added without goes into the next row of the
 * first column at full width, with the gap above it when it is not the first.
 */
public final class SpacingLayout extends FormLayout
{
    private final int gap;
    private int nextRow = 0;

    public SpacingLayout()
    {
        this(6);
    }

    public SpacingLayout(int gap)
    {
        this.gap = gap;
    }

    public void addLayoutComponent(Component comp, Object constraints)
    {
        if (constraints instanceof GridBagConstraints)
        {
            super.addLayoutComponent(comp, constraints);
            return;
        }
        GridBagConstraints row = new GridBagConstraints();
        row.gridx = 0;
        row.gridy = nextRow;
        row.weightx = 1.0;
        row.fill = GridBagConstraints.HORIZONTAL;
        row.anchor = GridBagConstraints.NORTHWEST;
        row.insets = new Insets(nextRow == 0 ? 0 : gap, 0, 0, 0);
        nextRow++;
        super.addLayoutComponent(comp, row);
    }
}
