package app.core;

/** Source of the app data a sheet shows. */
public interface AppDataSource {
}
