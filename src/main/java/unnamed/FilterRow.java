package unnamed;

import javax.swing.JLabel;

import portal.publishers.ValueTable;

/**
 * One switching-weight row: the label that names the weight and the row that holds it; the
 * label's tooltip gives the weight as a share of the full weight (see TooltipRefresher).
 */
final class FilterRow
{
    final JLabel weightLabel;
    final ValueTable weightSource;

    FilterRow(JLabel weightLabel, ValueTable weightSource)
    {
        this.weightLabel = weightLabel;
        this.weightSource = weightSource;
    }
}
