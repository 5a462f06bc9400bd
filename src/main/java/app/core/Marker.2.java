package app.core;

/**
 * Carries no members; types implement it only to be recognised by type.
 */
public interface Marker
{
    // Marker interface.
}
