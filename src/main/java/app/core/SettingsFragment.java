package app.core;

// The settings page whose rows open links.
public class SettingsFragment extends BaseSettingsFragment {
}
