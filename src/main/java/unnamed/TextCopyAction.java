package unnamed;

import javax.swing.JOptionPane;

import portal.publishers.AsyncDataSource;
import wmt.common.gui.views.CodeFileManager;

/**
 * Saves the terminal's password-reset verification code to a file the user picks, written in the
 * 32-symbol alphabet that the reset key comes back in. While the code is not read yet the user is
 * told so and nothing is saved.
 */
final class TextCopyAction implements Refreshable3 {

  /** The symbols of the alphabet, each standing for its five-bit position. */
  private static final String ALPHABET = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

  private final PasswordResetDialog dialog;
  private final AsyncDataSource codeSource;

  TextCopyAction(PasswordResetDialog dialog, AsyncDataSource codeSource) {
    this.dialog = dialog;
    this.codeSource = codeSource;
  }

  public final void getSources() {
    if (!this.codeSource.isEditable() || this.codeSource.getValue() == null) {
      JOptionPane.showMessageDialog(this.dialog, LocalizedText.verificationCodeNotRead.join(new String[0]),
          LocalizedText.resetAllLoginPasswords.join(new String[0]), JOptionPane.WARNING_MESSAGE);
      return;
    }
    CodeFileManager.saveCode(encode(((ByteArrayKey) this.codeSource.getValue()).getBytes()));
  }

  /**
   * The bits of the bytes from the front, five at a time, each group as its symbol; the last group
   * is filled up with zero bits.
   */
  static String encode(byte[] bytes) {
    StringBuffer text = new StringBuffer();
    int bits = 0;
    int count = 0;
    for (int i = 0; i < bytes.length; i++) {
      bits = (bits << 8) | (bytes[i] & 0xFF);
      count += 8;
      while (count >= 5) {
        count -= 5;
        text.append(ALPHABET.charAt((bits >> count) & 0x1F));
      }
    }
    if (count > 0) {
      text.append(ALPHABET.charAt((bits << (5 - count)) & 0x1F));
    }
    return text.toString();
  }
}
