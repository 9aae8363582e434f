package wmt.common.gui.views;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import unnamed.ConfigDiff;
import unnamed.DialogContext;
import wmt.common.app.RestoreFile;
import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ComponentGroup;
import wmt.common.framework.ConfigDocument;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.Locatable;
import wmt.common.framework.Location;
import wmt.common.framework.ModelNode;
import wmt.common.framework.NamedDataSource;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.Refreshable;
import wmt.common.framework.ServiceEvent;
import wmt.common.framework.ServiceListener;
import wmt.common.framework.TerminalLoginTest;
import wmt.common.framework.Version;
import wmt.radiodist.sensormodels.EntityModelSensor;

/**
 * Restore's version check against the stand-in (an IDU without cards, its software 1.2.3): the
 * software versions sensor, as ComponentFactory8 builds it and a screen asks for it, gives the
 * terminal's version where RestoreDialog looks it up (idu), and the backup's settings written from
 * it (as SettingsExporter writes them) give the same version when RestoreFile reads the backup.
 */
public class RestoreVersionTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(
        new String[] {"--config", "stubs/idu-300.cfg", "--embedded", "1.2.3"});

    @Test
    public void aBackupOfTheTerminalNamesItsCurrentVersion() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            EntityModelSensor sensor = new EntityModelSensor(new NamedDataSource("versions"), new AddressedTarget() {
                public DialogContext getAddress() {
                    return ConnectionManager.getInstance().getCurrentPoint();
                }

                public void addListener(Refreshable listener) {
                }
            }, new Locatable() {
                public Location getLocation() {
                    return null;
                }
            }, new NoCards());
            sensor.setRate(5000);
            sensor.registerServiceRequest2(this, new ServiceListener() {
                public void handle(ServiceEvent event) {
                }
            });
            Version current = Version.EMPTY;
            for (int i = 0; i < 50 && current.equals(Version.EMPTY); i++) {
                Thread.sleep(200);
                current = sensor.getChannelState().getRecord(ContextId.idu).getEntry().getVersion();
            }
            assertEquals("1.2.3", current.toString());
            File backup = new File("target/restore-version.dat");
            ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(backup));
            zip.putNextEntry(new ZipEntry("settings.xml"));
            zip.write(new ConfigDocument(sensor.getChannelState(), new ConfigDiff()).toXmlString().getBytes());
            zip.close();
            RestoreFile file = new RestoreFile();
            file.load(backup);
            assertEquals(current, file.getVersions().getRecord(ContextId.idu).getEntry().getVersion());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** The slot components of a terminal without cards. */
    private static final class NoCards extends AbstractServiceModel implements ComponentGroup {
        NoCards() {
            super(new NamedDataSource("slots"));
        }

        public PhysicalComponent[] getPhysicalComponents() {
            return new PhysicalComponent[0];
        }

        public ModelNode[] getChannels() {
            return new ModelNode[0];
        }

        public int getComponentCount() {
            return 0;
        }
    }
}
