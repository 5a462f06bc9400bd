package app.core;

/**
 * A binary image loaded in the crashed process's memory, as reported in a crash event.
 */
public abstract class MemoryRegionBase {
}
