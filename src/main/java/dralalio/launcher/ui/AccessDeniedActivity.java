/*
 * The access-denied screen, shown while the user lacks access. onCreate inflates the layout,
 * caches the container and three text views, and registers with the AccessController's store. It
 * then renders the current user data through updateUserData, which store callbacks also call.
 * updateUserData closes the screen once access is granted, shows the user id, and switches the
 * refresh button between a sign-in action and a refresh action.
 */
package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.AccessClickListener;
import app.core.AccessState;
import app.core.AccessStateListener;
import app.core.ActivityCompanion;
import app.core.BaseLauncherActivity;
import app.core.ClickDispatcher;
import app.core.ConfigStore;
import app.core.DiagnosticsPresenter;
import app.core.LazyFactory;
import app.core.ScreenName;
import app.core.UserData;

import dralalio.launcher.R;
import dralalio.launcher.access.AccessController;

import java.util.UUID;

import np.NPFog;

public final class AccessDeniedActivity extends BaseLauncherActivity implements AccessStateListener {
    public static final ActivityCompanion Companion = new ActivityCompanion();
    public ViewGroup container;
    public TextView refreshButton;
    public TextView switchLauncherButton;
    public TextView userIdView;
    /**
     * Holds a kotlin.Lazy whose value is the AccessController. It is resolved on first getValue,
     * and both listener registration and the initial user data go through it.
     */
    public final Object dependencies = LazyFactory.create(1, new ConfigStore(0, this));
    public final DiagnosticsPresenter lifecycleObserver = new DiagnosticsPresenter(this);

    @Override
    public final void onAccessStateChanged(AccessState state) {
    }

    @Override
    public final void onUserDataChanged(UserData userData, boolean profileUpdated) {
        updateUserData(userData);
    }

    public final ScreenName getScreenName() {
        return ScreenName.ACCESS_DENIED;
    }

    /**
     * Returns null until onCreate has run, as does getContainer.
     */
    public final ViewGroup getRootView() {
        return container;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(NPFog.d(2142965697));
        ViewGroup viewGroup = (ViewGroup) findViewById(NPFog.d(2143030686));
        this.container = viewGroup;
        this.userIdView = (TextView) viewGroup.findViewById(NPFog.d(2143031066));
        ViewGroup viewGroup2 = this.container;
        this.refreshButton = (TextView) viewGroup2.findViewById(NPFog.d(2143031115));
        ViewGroup viewGroup3 = this.container;
        // Every view is looked up before the listener is registered, because a later callback runs
        // updateUserData, which writes to userIdView and refreshButton.
        this.switchLauncherButton = (TextView) viewGroup3.findViewById(NPFog.d(2143031113));
        ((AccessController) ((kotlin.Lazy) this.dependencies).getValue()).accessStore.addListener(this);
        TextView textView = this.switchLauncherButton;
        textView.setText(getText(R.string.pref_switch_launcher));
        textView.setOnClickListener(new ClickDispatcher(this, 0, textView));
        // The first render uses the controller's current data, so the screen is not blank before
        // any change arrives. If access is already granted, the activity finishes here.
        updateUserData(((AccessController) ((kotlin.Lazy) this.dependencies).getValue()).getUserData());
    }

    public final void updateUserData(UserData userData) {
        // Leave this screen once access has been granted.
        if (userData != null) {
            AccessState access = userData.access;
            if (access != null && access.granted) {
                // finish does not return from this method, so the views below are still updated.
                finish();
            }
        }
        TextView textView2 = this.userIdView;
        UUID uuid;
        String string;
        // A null userData or a null userId both show an empty string rather than the text "null".
        if (userData != null && (uuid = userData.userId) != null) {
            string = uuid.toString();
        } else {
            string = null;
        }
        textView2.setText(string == null ? "" : string);
        TextView textView = this.refreshButton;
        // No user data gives the sign-in label with AccessClickListener mode 0. Any user data,
        // even without an id, gives the refresh label with mode 1.
        if (userData == null) {
            textView.setText(getText(R.string.access_denied_sign_in));
            textView.setOnClickListener(new AccessClickListener(this, 0));
            return;
        }
        textView.setText(getText(R.string.access_denied_refresh_access));
        textView.setOnClickListener(new AccessClickListener(this, 1));
    }

    @Override
    public final ViewGroup getContainer() {
        return this.container;
    }
}
