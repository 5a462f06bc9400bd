package app.core;

// A clickable settings row.
public interface SettingItem {
}
