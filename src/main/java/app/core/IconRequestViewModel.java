/*
 * Exposes the icon request repository untyped, so callers cast what getRequests returns.
 */
package app.core;

/** Holder of the repository that applies icon requests. */
public interface IconRequestViewModel {
    Object getRequests();
}
