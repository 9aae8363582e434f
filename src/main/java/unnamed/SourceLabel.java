/*
 * Ignores its input and returns the fixed label prefixed by the localized active or inactive word,
 * chosen by whether the source's protection tree is active.
 */
package unnamed;

import portal.publishers.Transformer2;

/**
 * Prefixes a label according to the state of the source's protection tree.
 */
final class SourceLabel implements Transformer2
{
  private ObjectBinding source;
  private String label;

  SourceLabel(ObjectBinding source, String label)
  {
    this.source = source;
    this.label = label;
  }

  public final Object transform(Object obj)
  {
    // The tree is checked on every call, so the same transformer yields different text as the
    // state changes. An active tree gives the active prefix, a space, then the label.
    return source.getProtectionTree().isActive()
      ? new StringBuffer().append(Messages.activePrefix.join(new String[0])).append(" ").append(label).toString()
      : new StringBuffer().append(Messages.inactivePrefix.join(new String[0])).append(" ").append(label).toString();
  }
}
