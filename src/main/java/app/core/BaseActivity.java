package app.core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The Activity under every screen of the launcher: an AppCompat activity, so that screens are
 * lifecycle owners for the live data they observe.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
