/*
 * Tests the bound service under Robolectric by calling its AIDL methods in-process and checking
 * either the log output or the package manager's enabled setting for one installed package. Each
 * test gets a fresh service and binder from setup, drives the interface, then reads state back
 * through the same shadowed package manager the service uses.
 */
package tc.mycompany.com.hstopserver;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StopserverTest {
    static final String PKG = "com.example.target";
    PackageManager pm;
    IMyAidlInterface server;

    @Before
    public void bind() {
        // setupService creates the service and runs its creation lifecycle, so getPackageManager
        // below returns the instance the service itself uses.
        Stopserver service = Robolectric.setupService(Stopserver.class);
        pm = service.getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        // Installing the package gives the enabled-setting calls a known package to act on.
        shadowOf(pm).installPackage(info);
        // asInterface on the service's own binder yields the local stub, so calls run directly
        // without IPC.
        server = IMyAidlInterface.Stub.asInterface(service.onBind(new Intent()));
    }

    @Test
    public void testLogsText() throws Exception {
        server.test("hello");
        // Reads the first entry logged under tag "TAG"; test() is expected to log a warning
        // prefixed with "test: ".
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("TAG").get(0);
        assertEquals(Log.WARN, item.type);
        assertEquals("test: hello", item.msg);
    }

    @Test
    public void disableAppDisablesForUser() throws Exception {
        server.disableApp(PKG);
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED_USER, pm.getApplicationEnabledSetting(PKG));
    }

    @Test
    public void enableAppRestoresDefault() throws Exception {
        // Disabling first makes the check meaningful, since a newly installed package already
        // reports the default state.
        server.disableApp(PKG);
        server.enableApp(PKG);
        assertEquals(COMPONENT_ENABLED_STATE_DEFAULT, pm.getApplicationEnabledSetting(PKG));
    }

    @Test
    public void hideAppDisablesForUser() throws Exception {
        server.hideApp(PKG);
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED_USER, pm.getApplicationEnabledSetting(PKG));
    }

    @Test
    public void unhideAppRestoresDefault() throws Exception {
        // Hiding first, for the same reason as in the enable test.
        server.hideApp(PKG);
        server.unhideApp(PKG);
        assertEquals(COMPONENT_ENABLED_STATE_DEFAULT, pm.getApplicationEnabledSetting(PKG));
    }
}
