package app.core;

// Further key under which the container also hands out the ScrollRepository.
public interface AppListsFragment {
}
