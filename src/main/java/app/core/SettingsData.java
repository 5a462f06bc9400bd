package app.core;

// Settings snapshot that gates report sending.
public class SettingsData {
}
