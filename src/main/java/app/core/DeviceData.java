package app.core;

/**
 * Static data about the device (model, cores, memory, disk) reported with a session; compared by value.
 */
public interface DeviceData {
}
