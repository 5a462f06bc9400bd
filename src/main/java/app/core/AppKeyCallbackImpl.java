package app.core;

// Further key under which the container also hands out the IconPackRepository.
public interface AppKeyCallbackImpl {
}
