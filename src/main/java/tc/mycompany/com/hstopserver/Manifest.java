/*
 * Holds the system permission name required when changing app enabled states through
 * PackageManager.
 */
package tc.mycompany.com.hstopserver;

/**
 * 记录server定义的权限
 */

public final class Manifest {

    public static final class permission {
        //声明全局的权限
        public static final String CHANGE_COMPONENT_ENABLED_STATE ="android.permission.CHANGE_COMPONENT_ENABLED_STATE";

    }

}
