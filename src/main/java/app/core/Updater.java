package app.core;

/** Updates stored icon data for the icon sync manager; registered as a component key. */
public interface Updater {
}
