/*
 * Holds a final integer tag, which may be null, and a text label for subclasses; each subclass
 * inflates itself through a ViewFactory with two colors.
 */
package app.core;

public abstract class BaseTaggedItem {
    public final Integer tag;
    public final String label;

    public BaseTaggedItem(Integer tag, String label) {
        this.tag = tag;
        this.label = label;
    }

    public Integer getTag(){
        return tag;
    }

    public abstract InflatedItem inflate(ViewFactory viewFactory, String subtitle, int firstColor,
                                         int secondColor);
}
