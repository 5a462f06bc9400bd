/*
 * Holds four nullable fields set straight from the constructor and changed freely afterwards; no
 * check here ties width to maxWidth.
 */
package app.core;

/**
 * Editable copy of a widget's stored size spec; null leaves a value unset.
 */
public final class LayoutSpecBuilder {
    public Integer width;
    public Integer height;
    public Integer maxWidth;
    public Integer paddingTop;

    public LayoutSpecBuilder(Integer width, Integer height, Integer maxWidth, Integer paddingTop) {
        this.width = width;
        this.height = height;
        this.maxWidth = maxWidth;
        this.paddingTop = paddingTop;
    }
}
