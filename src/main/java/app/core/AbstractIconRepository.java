/*
 * Describes a shortcut item through two queries; implementations hold the data.
 */
package app.core;

/** A shortcut item: whether it is a custom action, and the class it targets (null: any). */
public interface AbstractIconRepository {
    boolean isCustomAction();

    String getTargetPackage();
}
