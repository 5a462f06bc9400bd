/*
 * Carries the created repository to the code that needs it.
 */
package app.core;

/** Access to the repository once it has been created. */
public final class RepositoryAccess {
    public final Repository repository;

    public RepositoryAccess(Repository repository) {
        this.repository = repository;
    }
}
