package wmt.radiodist.sensormodels;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

import unnamed.AppWiring;

import wmt.common.framework.AbstractService;
import wmt.common.framework.AlarmComponent;
import wmt.common.framework.IconLabel;
import wmt.common.framework.Locatable;
import wmt.common.framework.Location;
import wmt.common.framework.Locations;
import wmt.common.framework.ServiceEvent;
import wmt.common.framework.ServiceListener;

/**
 * The alarm status sensor: started while its component gives no alarm status, it becomes valid
 * once the component gives one, without a restart.
 */
public class AlarmSensorModelTest {

    @Test
    public void becomesValidWhenAlarmStatusComesLater() throws Exception {
        final boolean[] valid = new boolean[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                boolean[] available = new boolean[1];
                Component component = new Component(available);
                AlarmSensorModel model = new AlarmSensorModel(new AppWiring().host, new Locatable() {
                    public Location getLocation() {
                        return Locations.prot0;
                    }
                }, component, null);
                model.registerServiceRequest2(this, new ServiceListener() {
                    public void handle(ServiceEvent event) {
                    }
                });
                valid[0] = model.isRunning();
                valid[1] = model.isModelValid();
                available[0] = true;
                component.notifyModelChangeListeners();
                valid[2] = model.isModelValid();
            }
        });
        assertTrue("the model runs", valid[0]);
        assertFalse("no alarm status yet", valid[1]);
        assertTrue("the alarm status is there", valid[2]);
    }

    /** A component whose alarm status is there while the flag is set. */
    private static final class Component extends AbstractService implements AlarmComponent {
        private final boolean[] available;

        Component(boolean[] available) {
            super(null);
            this.available = available;
        }

        public boolean isAlarmStatusAvailble() {
            return available[0];
        }

        public IconLabel getAvailabilityDetails() {
            return null;
        }

        public boolean isComponentChecking() {
            return false;
        }
    }
}
