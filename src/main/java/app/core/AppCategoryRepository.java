/*
 * Keeps the one AppDao given at construction; nothing else is held or computed here.
 */
package app.core;

/**
 * Gives the stored category bits of apps, read through the App table DAO.
 */
public final class AppCategoryRepository implements CategoryStore {
    public final AppDao dao;

    public AppCategoryRepository(AppDao dao) {
        this.dao = dao;
    }
}
