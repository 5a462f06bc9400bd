/*
 * Holds a shared NO_OWNER marker key and a factory that makes new Mutex instances.
 */
package app.core;

public abstract class OwnerUtils {

    public static final OwnerKey NO_OWNER = new OwnerKey("NO_OWNER");

    public static Mutex createOwner() {

        return new Mutex(false);
    }
}
