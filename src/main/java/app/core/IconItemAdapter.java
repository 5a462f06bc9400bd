package app.core;

// Rows of icon entries.
public class IconItemAdapter extends DialogItemAdapter {
}
