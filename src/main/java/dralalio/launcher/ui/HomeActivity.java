package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import app.core.BaseActivity;
import app.core.HomeCompanion;
import dralalio.launcher.R;

/**
 * The home screen: the activity that the system opens for the HOME intent. Its views are the
 * parent that the home list, the search bar and the home button attach to.
 */
public class HomeActivity extends BaseActivity {

    public static final HomeCompanion Companion = new HomeCompanion();

    public ViewGroup rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        rootView = findViewById(R.id.root);
    }

    /** Called as the search bar slides in or out: lays the root out again around it. */
    public void onSearchBarChanged() {
        rootView.requestLayout();
    }
}
