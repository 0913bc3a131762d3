/*
 * Exposes an AIDL binder that lets bound clients change another app's enabled state through
 * PackageManager. onBind hands every client the single binder held in the field. Each of the
 * binder's methods makes one setApplicationEnabledSetting call. unhideApp reuses enableApp, and
 * hideApp applies the same state as disableApp.
 */
package tc.mycompany.com.hstopserver;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public class Stopserver extends Service {

    /**
     * 实现该服务的binder
     */
    Binder binder = new IMyAidlInterface.Stub() {
        /**
         * 接口声明的test方法的实现
         */
        @Override
        public void test(String test) throws RemoteException {
            // Only logs the received string at warning level under the tag TAG; nothing else
            // happens.
            Log.w("TAG", "test: "+test );
        }

        /**
         * 未使用的方法
         */
        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {

        }

        /**
         * 停用指定包名的App
         * @param packagename 要停用的App
         */
        @Override
        public void disableApp(String packagename) throws RemoteException {
            // The flags are 0 rather than DONT_KILL_APP, so unlike hideApp the target's process
            // may be stopped when it becomes disabled by the user.
            getPackageManager()
                    .setApplicationEnabledSetting(
                            packagename,
                            //用户禁用状态
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER,
                            0);
        }

        /**
         * 启用指定包名的App
         * @param packagename 要启用的App
         */
        @Override
        public void enableApp(String packagename) throws RemoteException {
            // The default state lets the target's own manifest decide whether it is enabled, which
            // undoes both disableApp and hideApp.
            getPackageManager()
                    .setApplicationEnabledSetting(
                            packagename,
                            //恢复默认状态
                            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                            //不杀死应用进程
                            PackageManager.DONT_KILL_APP);
        }

        /**
         * 隐藏指定包名的App
         * @param packagename 要隐藏的App
         */
        @Override
        public void hideApp(String packagename) throws RemoteException {
            // Applies the same state as disableApp; the only difference is DONT_KILL_APP, so a
            // running process is left alive.
            getPackageManager()
                    .setApplicationEnabledSetting(
                            packagename,
                            //禁用了才可以隐藏
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER,
                            //不杀死应用进程
                            PackageManager.DONT_KILL_APP);
        }

        /**
         * 解除隐藏的app
         * @param packagename 要解除隐藏的App
         */
        @Override
        public void unhideApp(String packagename) throws RemoteException {
            //与启用相同：恢复默认状态，不杀死应用进程
            enableApp(packagename);
        }
    };

    /**
     * 绑定service
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Every binding gets the same stub instance, so all clients share one object.
        return binder;
    }
}
