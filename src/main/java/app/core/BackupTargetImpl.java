package app.core;

/** The backup target bound in the container, also handed out as BackupTarget. */
public final class BackupTargetImpl implements BackupTarget {
}
