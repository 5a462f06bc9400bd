/*
 * Pairs two Object-typed references fixed at construction; users have to cast them back to their
 * real types.
 */
package app.core;

// A request to load a font: the font manager and the popup host it runs under.
public final class FontRequest {
    public final Object fontManager;
    public final Object repository;

    public FontRequest(Object fontManager, Object repository) {
        this.fontManager = fontManager;
        this.repository = repository;
    }
}
