/*
 * Routes model and table lookups for a scope: when the scope equals the router's head it is local
 * and the request goes through the OperandGroup; otherwise it falls back to the scope's own
 * queries or the provider. Permission checks use the same split but invert their answer for
 * non-local scopes.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import portal.publishers.Evaluator2;
import portal.publishers.PublishedValue;
import portal.publishers.PublisherRunnable;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.ObjectDef;

public final class CapabilityMatch {
    final OperandGroup router;
    final List allowed;
    /**
     * Overrides are copied into this map, while allowed and exclusiveSets are kept as the lists
     * passed in; a null overrides map fails in putAll.
     */
    final Map overrides = new HashMap();
    final List exclusiveSets;
    /**
     * The scopes the match routes over, the local owner as its key; the same group as router.
     */
    final OperandGroup model;
    /**
     * The option the screens built over this match share, a Boolean that starts unset (false).
     */
    private final PublishedValue option = new PublishedValue(Boolean.FALSE);

    public CapabilityMatch(Scope scope, List allowed, Map overrides, List exclusiveSets)
    {
        this.router = new OperandGroup(scope);
        this.model = this.router;
        this.allowed = allowed;
        this.overrides.putAll(overrides);
        this.exclusiveSets = exclusiveSets;
    }

    /**
     * Each resolve overload picks the router path for the local scope and the plain query path for
     * any other scope.
     */
    public final ValueSource2 resolve(Scope scope, ModelProvider provider, Evaluator2 handler)
    {
        return this.isLocal(scope)?this.router.mapWithHandler(provider, handler):provider.provideModel(scope);
    }

    public final ValueSource2 resolve(Scope scope, ModelProvider provider, Object value)
    {
        return this.isLocal(scope)?this.router.mapWithValue(provider, value):provider.provideModel(scope);
    }

    public final ValueSource2 resolve(Scope scope, ObjectDef definition, Object value)
    {
        return this.isLocal(scope)?this.router.combineWith(definition, value):scope.queryFirst(definition);
    }

    public final ValueSource2 resolveOpposite(Scope scope, ObjectDef definition, Object value)
    {
        return this.isLocal(scope)?this.router.combineEach(definition, value):scope.queryBag(definition);
    }

    public final Table resolveSets(Scope scope, ObjectDef[] definitions, ObjectDef[] otherDefinitions)
    {
        return this.isLocal(scope)?this.router.combineSets(definitions, otherDefinitions):scope.queryList(definitions);
    }

    public final Table resolveBinding(Scope scope, ColumnSource source)
    {
        return this.isLocal(scope)?this.router.resolveChildren(source):source.getTable(scope);
    }

    /**
     * For the local scope an entry in allowed means permitted; for any other scope the same entry
     * means refused.
     */
    public final boolean isAllowed(Scope scope, ObjectDef definition)
    {
        return this.isLocal(scope)?this.allowed.contains(definition):!this.allowed.contains(definition);
    }

    public final boolean isExclusive(Scope scope, ObjectDef ... definitions)
    {
        // A TreeSet drops duplicates and sorts, so argument order and repeats do not matter: (a,
        // b) and (b, a, a) give the same set. ObjectDef must be comparable or the TreeSet throws.
        TreeSet set = new TreeSet(Arrays.asList(definitions));
        return this.isLocal(scope)?this.exclusiveSets.contains(set):!this.exclusiveSets.contains(set);
    }

    /**
     * Locality is decided by equals against the router head, not by identity.
     */
    private boolean isLocal(Scope scope)
    {
        return scope.equals(this.router.getHead());
    }

    public final PublisherRunnable createPublisher() {
        return new PublisherSet(this);
    }

    /** The task that loads the matched settings, as createPublisher. */
    public final PublisherRunnable toRunnable() {
        return createPublisher();
    }

    public final Scope getLocalOwner()
    {
        return this.router.getHead();
    }

    public final List getRouterList()
    {
        return this.router.getAllOperands();
    }

    /**
     * The value of one object with its default, as resolve gives it.
     */
    public final ValueSource2 create(Scope scope, ObjectDef definition, Object value)
    {
        return resolve(scope, definition, value);
    }

    /**
     * The same as resolve, for the callers that ask for a publisher.
     */
    public final ValueSource2 publisher(Scope scope, ObjectDef definition, Object value)
    {
        return resolve(scope, definition, value);
    }

    public final ValueSource2 getPublisher(Scope scope, ObjectDef definition, Object value)
    {
        return resolve(scope, definition, value);
    }

    public final ValueSource2 getLivePublisher(Scope scope, ObjectDef definition, Object value)
    {
        return resolve(scope, definition, value);
    }

    /**
     * The columns of the given objects, as resolveSets gives them.
     */
    public final Table createColumns(Scope scope, ObjectDef[] definitions, ObjectDef[] otherDefinitions)
    {
        return resolveSets(scope, definitions, otherDefinitions);
    }

    public final boolean supports(Scope scope, ObjectDef definition)
    {
        return isAllowed(scope, definition);
    }

    /**
     * True when every one of the objects is allowed in the scope.
     */
    public final boolean supportsAll(Scope scope, ObjectDef[] definitions)
    {
        for (int i = 0; i < definitions.length; i++)
        {
            if (!isAllowed(scope, definitions[i]))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * The scopes of the router, the local owner first.
     */
    public final List getScopes()
    {
        return getRouterList();
    }

    /**
     * The value the provider gives for the scope, with the value as its default, as resolve gives
     * it.
     */
    public final ValueSource2 createSource(Scope scope, ModelProvider provider, Object value)
    {
        return resolve(scope, provider, value);
    }

    /**
     * A list value the provider gives for the scope, the given list as its default.
     */
    public final ValueSource2 createList(Scope scope, ModelProvider provider, List defaults)
    {
        return resolve(scope, provider, (Object) defaults);
    }

    /**
     * The option shared by the screens built over this match.
     */
    public final ValueSource2 getModel()
    {
        return option;
    }

    /**
     * The table the source builds, as resolveBinding gives it.
     */
    public final Table createTable(Scope scope, ColumnSource source)
    {
        return resolveBinding(scope, source);
    }
}
