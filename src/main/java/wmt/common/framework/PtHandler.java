/*
 * Hears that the program has connected to a terminal, the connection point given as pt.
 */
package wmt.common.framework;

import unnamed.DialogContext;

public interface PtHandler
{
    void accept(DialogContext pt);
}
