package app.core;

// Further key under which the container also hands out the HiddenAppsRepository.
public interface QuickSettingsViewModel {
}
