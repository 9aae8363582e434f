/*
 * Builds a ContextualOperation for a context from that context's protection info. When protection
 * is enabled, it resolves the tables for the second and third keys and passes both, with the
 * source and target descriptors and the cached flag. Otherwise it wraps only the lookup's own
 * table, or returns null when the lookup's root is empty.
 */
package unnamed;

import java.util.Arrays;

import wmt.common.framework.ContextId;

final class LinkResolver implements portal.publishers.Evaluator2 {

  private PublisherDelegate owner;

  private ContextId context;

  private FieldQuery lookup;

  private portal.publishers.ValueSource2 sourceDescriptor;

  private portal.publishers.Column targetDescriptor;

  LinkResolver(PublisherDelegate owner, ContextId nameRef,
      FieldQuery lookup, portal.publishers.ValueSource2 contentExpr,
      portal.publishers.Column clientFactoryExpr) {

    this.owner = owner;

    this.context = nameRef;

    this.lookup = lookup;

    this.sourceDescriptor = contentExpr;

    this.targetDescriptor = clientFactoryExpr;
  }

  public final Object evaluate(portal.publishers.ValueSource2[] inputs) {

    ProtectionInfo plan = owner.slotManager.getProtectionInfo2(context);
    if (plan.isEnabled()) {

      portal.publishers.TableView aExpr = owner.source.resolveTable(lookup.fieldFor(plan.getSecondKey()));
      portal.publishers.TableView cExpr = owner.source.resolveTable(lookup.fieldFor(plan
          .getThirdKey()));

      // The list holds the lookup, both keys and the cached flag as a Boolean, in that order.
      return new ContextualOperation(owner, sourceDescriptor, aExpr, cExpr, Arrays
          .asList(new Object[]{lookup, plan.getSecondKey(), plan.getThirdKey(),
              CalendarFormatter.toBoolean(lookup.isCached())}), targetDescriptor, lookup.isCached());
    }

    // Without protection, the single-table operation gets no source or target descriptor and is
    // never cached.
    if (!lookup.getRoot().isEmpty())
      return new ContextualOperation(owner, null, owner.source
          .resolveTable(lookup), null, Arrays.asList(new FieldQuery[]{lookup}),
          null, false);

    return null;
  }
}
