/*
 * The app's name for EasyPermissions' @AfterPermissionGranted(requestCode) (pub.devrel:easypermissions is not
 * served): marks the method to run again once the permissions of that request are granted.
 */
package v.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface a {
    int value();
}
