/*
 * One-method interface for anything that hands out a title as a CharSequence.
 */
package app.core;

/**
 * Something that can supply a title to show for an item.
 */
public interface TitleSource {
    CharSequence getTitle();
}
