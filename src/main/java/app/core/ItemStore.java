package app.core;

/**
 * The type under which the permission results store is registered in the dependency container;
 * {@link PermissionStore} implements it.
 */
public interface ItemStore {
}
