package app.core;

import android.os.UserHandle;

/** An integration backed by an installed app: which app and profile serve it. */
public interface Operation extends IntegrationProvider {
    /**
     * Gives the package and user profile of the app that serves the integration.
     */
    Installed getAdvancedSubmitBtn();

    /**
     * As a member of an interface this class is implicitly public and static, so it is built
     * without any Operation instance.
     */
    final class Installed {
        public final String packageName;
        public final UserHandle profile;

        public Installed(String packageName, UserHandle profile) {
            this.packageName = packageName;
            this.profile = profile;
        }
    }
}
