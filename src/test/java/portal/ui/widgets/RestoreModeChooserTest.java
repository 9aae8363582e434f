package portal.ui.widgets;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.ConstantValue;
import syviza.definition.Attributes;
import unnamed.AppWiring;
import unnamed.ConnectionKey2;
import unnamed.RestoreMode;
import unnamed.Scope;
import unnamed.ValueBinding;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * System / Controls for a radio access card (stubs/idu-300-radio.cfg): the Restore Mode chooser,
 * built as its ControlEntry builds it over the binding its panel (SettingsPanel6) makes, shows
 * the mode the terminal holds when its field refreshes as it does while showing.
 */
public class RestoreModeChooserTest {

    // the program runs without assertions (ShowingBinder detaches what a hidden field never attached)
    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(
        new String[] {"--config", "stubs/idu-300-radio.cfg", "--name", "IDU 300"}, false);

    @Test(timeout = 60000)
    public void theChooserShowsTheModeTheTerminalHolds() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            // the card holds Manual for an hour
            TerminalLoginTest.restoreConfig(("18020 4131 0100010001000100 00000e10\n"
                + "18021 4131 0100010001000100 00000002\n").getBytes("US-ASCII"));
            final AppWiring wiring = new AppWiring();
            final ChoiceEditor chooser = new ChoiceEditor(new ConstantValue(
                Arrays.asList(RestoreMode.AUTOMATIC, RestoreMode.MANUAL), (byte) 0), RestoreMode.NONE);
            final ChoiceField field = (ChoiceField) chooser.getComponent();
            final ValueBinding[] mode = new ValueBinding[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope card = new Scope(wiring.host, ContextId.slot1);
                    mode[0] = new ValueBinding(new ConnectionKey2(card.getContext(), Attributes.revertiveState,
                        Attributes.revertiveCommand), card.getDataModel());
                    chooser.setBinding(mode[0]);
                    // as the field's binder attaches its refresher while the field shows
                    mode[0].attach(new ChoiceRefresher(field, new EditorRefreshAction(chooser)));
                }
            });
            for (int i = 0; i < 100 && !mode[0].isEditable(); i++) {
                Thread.sleep(200);
            }
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    new ChoiceRefresher(field, new EditorRefreshAction(chooser)).getSources();
                }
            });
            assertEquals(RestoreMode.MANUAL, field.getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
