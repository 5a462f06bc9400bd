/*
 * Three upload priorities; a TransportTarget carries one of them.
 */
package app.core;

// Priority of an event upload.
public enum UploadPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
