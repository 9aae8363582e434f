/*
 * Checks a password pair with the owner's connection, where any nonzero result from authenticate
 * counts as success. Clear disposes every open frame and then ends the process.
 */
package unnamed;

import java.awt.Frame;

final class PasswordCheckHandler implements PasswordPrompt
{

  private HostConnection owner;
  
  PasswordCheckHandler(HostConnection owner) {
    super();
    this.owner = owner;
  }

  public final boolean check(String passwordA, char[] passwordB) {
    // Only a zero result is a failure.
    if(0 != owner.connection.authenticate(passwordA, passwordB)) {
      return true;
    }
    else {
      return false;
    }
  }


  /**
   * Disposes all frames and exits.
   */
  public final void clear() {
    Frame frames[] = Frame.getFrames();
    for(int n = 0; n < frames.length; n++) {
      frames[n].dispose();
    }
    System.exit(0);
  }
}
