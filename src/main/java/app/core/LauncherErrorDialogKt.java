package app.core;

// Further key under which the container also hands out the ContextHolder2.
public interface LauncherErrorDialogKt {
}
