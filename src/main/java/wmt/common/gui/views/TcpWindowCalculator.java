/*
 * Chooses an IntHolder: 4096 when the protection mode reports it is active, otherwise the count
 * source's current value as it is; the argument array is not read.
 */
package wmt.common.gui.views;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;
import unnamed.ProtectionMode;

final class TcpWindowCalculator
    implements Evaluator2
{
    TcpWindowCalculator(LinkConfigPanel owner, ValueSource2 modeSource, ValueSource2 countSource)
    {
        _modeSource = modeSource;
        _countSource = countSource;
    }

    public final Object evaluate(ValueSource2 avaluesource2[])
    {
        if(((ProtectionMode)_modeSource.getValue()).isActive())
            return new IntHolder(4096D);
        else
            return (IntHolder)_countSource.getValue();
    }

    private ValueSource2 _modeSource;
    private ValueSource2 _countSource;
}
