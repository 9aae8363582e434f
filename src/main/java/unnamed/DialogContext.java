package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The address of a radio terminal as the user gives it: the name or dotted address typed in, and
 * the internet address it stands for, looked up when first needed. Two contexts are equal when
 * they stand for the same internet address, or, when either cannot be looked up, have the same
 * name.
 */
public final class DialogContext {

  /** The address 0.0.0.0, which a terminal reports for an empty entry of its host lists. */
  public static final DialogContext NO_HOST = new DialogContext("0.0.0.0");

  private final String name;
  private InetAddress address;
  private boolean resolved;

  public DialogContext(String name) {
    this.name = name.trim();
  }

  /**
   * A context whose address is looked up now when resolve is set (a name); otherwise the text is
   * a dotted address (NumericFormat tells the two apart).
   *
   * @throws IllegalArgumentException when the name cannot be looked up, or the text is no address
   */
  public DialogContext(String name, boolean resolve) {
    this(name);
    if (resolve ? getAddress() == null : !ItemType.isValidAddress(this.name)) {
      throw new IllegalArgumentException("Unknown host: " + name);
    }
  }

  public DialogContext(InetAddress address) {
    this.name = address.getHostAddress();
    this.address = address;
    this.resolved = true;
  }

  public final String getName() {
    return name;
  }

  /**
   * The internet address of the name, or null when it cannot be looked up.
   */
  /** The address to connect to; null when the name cannot be looked up. */
  public final InetAddress getHost() {
    return getAddress();
  }

  public final synchronized InetAddress getAddress() {
    if (!resolved) {
      resolved = true;
      try {
        address = InetAddress.getByName(name);
      } catch (UnknownHostException e) {
        address = null;
      }
    }
    return address;
  }

  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DialogContext)) {
      return false;
    }
    DialogContext other = (DialogContext) o;
    if (name.equalsIgnoreCase(other.name)) {
      return true;
    }
    InetAddress mine = getAddress();
    InetAddress theirs = other.getAddress();
    return mine != null && mine.equals(theirs);
  }

  public final int hashCode() {
    InetAddress mine = getAddress();
    return mine != null ? mine.hashCode() : name.toLowerCase().hashCode();
  }

  public final String toString() {
    return name;
  }
}
