/*
 * Keeps the set of mnemonic keys already in use so that labels and buttons get distinct ones. The
 * set starts with the mnemonics of the main frame's menu bar, and each bind call stores a
 * DeferredUpdate for the component and applies it at once. Bindings are held in a WeakHashMap
 * keyed by component, so components no longer referenced elsewhere can be collected. reset
 * rebuilds the set from the menu bar and reapplies the updates of showing components.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;

public final class MnemonicManager {
    private Set mnemonics;
    private WeakHashMap bindings;

    public MnemonicManager() {
        this.mnemonics = new HashSet();
        this.bindings = new WeakHashMap();
        this.initFromMenuBar();
    }

    public MnemonicManager(MnemonicManager other) {
        this();
        // The new manager gets the menu bar's keys plus everything reserved in the other one, but
        // none of its bindings.
        this.mnemonics.addAll(other.mnemonics);
    }

    private void initFromMenuBar() {
        JFrame frame;
        if ((frame = MainFrame.getFrame()) != null) {
            JMenuBar menuBar;
            if ((menuBar = frame.getJMenuBar()) != null) {

                for (int index = 0; index < menuBar.getMenuCount(); ++index) {
                    JMenuItem menu = menuBar.getMenu(index);
                    if (menu != null) {
                        this.reserveMnemonic(menu.getMnemonic());
                    }
                }
            }

        }
    }

    public final void reserveMnemonic(int key) {
        this.mnemonics.add(new Integer(normalizeKey(key)));
    }

    final boolean isMnemonicTaken(int key) {
        // Keys wider than a char, or that are not letters or digits, count as taken so they are
        // never chosen; '-' is never assigned.
        if (key >> 16 == 0 && Character.isLetterOrDigit((char) key)) {
            return this.mnemonics.contains(new Integer(normalizeKey(key)));
        }

        return true;
    }

    static int normalizeKey(int key) {
        // Folds ASCII lowercase to uppercase, 'a' (97) to 'A' (65), so both cases reserve the same
        // key.
        return key >= 97 && key <= 122 ? key - 32 : key;
    }

    public final void bindLabel(JLabel label, int mnemonic) {
        int displayed = label.getDisplayedMnemonic();
        // The label's current mnemonic is released first so the new binding can pick it again.
        this.mnemonics.remove(new Integer(normalizeKey(displayed)));
        this.register(label,
                new DeferredUpdate(this, label, label.getText(), mnemonic,
                        new LabelMnemonic(this, label), true));
    }

    public final void bindButton(JButton button, int mnemonic) {
        this.register(button,
                new DeferredUpdate(this, button, button.getText(), mnemonic,
                        new ButtonMnemonic(this, button), true));
    }

    public final void bindCheckBox(JCheckBox box, int mnemonic,
            boolean allowFallback) {
        this.register(box,
                new DeferredUpdate(this, box, box.getText(), mnemonic,
                        new CheckBoxMnemonic(this, box), allowFallback));
    }

    public final void bindRadioButton(JRadioButton button, int mnemonic) {
        int allowFallback = 1;
        int key = mnemonic;
        this.register(button,
                new DeferredUpdate(this, button, button.getText(), key,
                        new RadioButtonMnemonic(this, button), allowFallback != 0));
    }

    private void register(JComponent component, DeferredUpdate update) {
        this.bindings.put(component, update);
        update.applyUpdate();
    }

    public final void reset() {
        this.mnemonics.clear();
        this.initFromMenuBar();
        Iterator updates = this.bindings.values().iterator();

        while (updates.hasNext()) {
            DeferredUpdate update;
            // Only components on screen are reassigned; the keys of the others stay unreserved
            // until a later reset finds them showing.
            if ((update = (DeferredUpdate) updates.next()) != null
                    && update
                            .getComponent()
                            .isShowing()) {
                update.applyUpdate();
            }
        }

    }

    // Reserves the requested mnemonic, or the first free character of the text when it is taken.
    static int assignMnemonic(MnemonicManager manager, String text, int mnemonic, boolean allowFallback) {
        // A mnemonic of 0 asks for none: nothing is reserved and 0 is returned.
        if (mnemonic != 0) {
            int key = normalizeKey(mnemonic);
            if (!manager.isMnemonicTaken(key)) {
                // A free key is used even when the text lacks it; the warning is printed only when
                // fallback is allowed.
                if (text.toUpperCase().indexOf(key) == -1 && allowFallback) {
                    System.err.println(new StringBuffer()
                            .append(Messages.mnemonicMissingPrefix.format(new String[0])).append((char) key)
                            .append(Messages.mnemonicMissingSuffix.format(new String[0])).append(text)
                            .append("'").toString());
                }

                manager.reserveMnemonic(key);
                return key;
            }

            // Without fallback a taken key is returned as it is, without reserving it again, so
            // two components can share it.
            if (!allowFallback) {
                return key;
            }

            // Takes the first free character of the text: for text "Save" with S taken, 'a' is
            // reserved as 'A' and returned with its case kept.
            for (int index = 0; index < text.length(); ++index) {
                char candidate = text.charAt(index);
                if (!manager.isMnemonicTaken(candidate)) {
                    manager.reserveMnemonic(candidate);
                    if (key != -1 && key != 0) {
                        System.err.println(new StringBuffer()
                                .append(Messages.mnemonicReplacedPrefix.format(new String[0])).append((char) key)
                                .append(Messages.mnemonicInTextSeparator.format(new String[0])).append(text)
                                .append(LocalizedText.mnemonicReplacementSeparator.format(new String[0]))
                                .append((char) normalizeKey(candidate)).append("'").toString());
                    }

                    return candidate;
                }
            }

            System.err.println(new StringBuffer()
                    .append(Messages.mnemonicUnavailablePrefix.format(new String[0])).append((char) key)
                    .append(Messages.mnemonicInTextSeparator.format(new String[0])).append(text)
                    .append("'").toString());
        }

        // Also reached when no character of the text is free.
        return 0;
    }
}
