package app.core;

// What a video sheet item is opened with: the dependencies of the sheet it shows.
public interface OnItemClick {
}
