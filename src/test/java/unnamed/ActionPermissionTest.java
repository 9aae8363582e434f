package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import wmt.common.app.UserInfo;

/** The menu actions are allowed by the right category each one needs at the user's level. */
public class ActionPermissionTest {

    @After
    public void logout() {
        UserInfo.getInstance().logout();
    }

    @Test
    public void sendNeedsAnEngineerWhileRefreshIsOpenToAll() {
        ActionDispatcher2 dispatcher = ActionDispatcher2.getInstance();

        UserInfo.getInstance().login("viewer", "pw".toCharArray(), 0, 1);
        assertTrue(dispatcher.isPermitted("FileRefreshAll"));
        assertFalse(dispatcher.isPermitted("FileCommitAll"));

        UserInfo.getInstance().login("engineer", "pw".toCharArray(), 1, 1);
        assertTrue(dispatcher.isPermitted("FileCommitAll"));
    }
}
