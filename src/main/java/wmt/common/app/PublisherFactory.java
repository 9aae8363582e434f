package wmt.common.app;

import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import unnamed.Scope;

/**
 * Builds the sources that the control screens' actions follow: an action given such a source is
 * offered only while the terminal answers for the scope.
 */
final class PublisherFactory
{
    private PublisherFactory()
    {
    }

    /** The terminal's kind in the scope: available once the terminal has answered for it. */
    static ValueSource2 createSource(Scope scope)
    {
        return scope.query(MibDefinitions.terminalKind);
    }
}
