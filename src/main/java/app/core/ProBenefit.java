/*
 * Each implementation fills the sheet it is given with its own content.
 */
package app.core;

/** One benefit of the pro version, shown as the content of the pro prompt sheet. */
public interface ProBenefit {
    void addContent(BottomSheet sheet);
}
