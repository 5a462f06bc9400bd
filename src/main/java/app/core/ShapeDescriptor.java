/*
 * Holds the fixed settings of one shape node and renders them as indented multi-line text. Every
 * field is set once by the constructor. describe reads the name, resolves the ancestor chain
 * through the tree's characters map by parentId, and then adds optional mask, background and shape
 * lines. toString is describe with an empty prefix.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ShapeDescriptor {
    public final long createdAt;
    public final List children;
    public final int backgroundColor;
    public final int backgroundHeight;
    public final int backgroundWidth;
    public final boolean enabled;
    public final String label;
    public final ShapeBlur metadata;
    public final List masks;
    public final ShapeMode mode;
    public final String name;
    public final HelpOwner options;
    public final float scale;
    public final ShapeStyle style;
    public final LottieComposition tree;
    public final long parentId;
    public final int priority;
    public final int level;
    public final float offsetX;
    public final float offsetY;
    public final float spacing;
    public final int revision;

    /**
     * shapeTable is stored as lookup and the bg arguments go to the background fields. The fields
     * declared after this constructor are also assigned here.
     */
    public ShapeDescriptor(List shapes, LottieComposition tree, String name, long createdAt,
            int level, long parentId, String label, List masks,
            ShapeTable shapeTable, int bgWidth, int bgHeight, int bgColor,
            float scale, float offsetX, float offsetY, float spacing,
            ShapeStyle style, HelpOwner options, List children, int priority,
            ShapeMode mode, boolean enabled, ShapeBlur metadata,
            ShapeExtras extras, int revision) {
        this.shapes = shapes;
        this.tree = tree;
        this.name = name;
        this.createdAt = createdAt;
        this.level = level;
        this.parentId = parentId;
        this.label = label;
        this.masks = masks;
        this.lookup = shapeTable;
        this.backgroundWidth = bgWidth;
        this.backgroundHeight = bgHeight;
        this.backgroundColor = bgColor;
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.spacing = spacing;
        this.style = style;
        this.options = options;
        this.children = children;
        this.priority = priority;
        this.mode = mode;
        this.enabled = enabled;
        this.metadata = metadata;
        this.extras = extras;
        this.revision = revision;
    }
    public final List shapes;
    public final ShapeTable lookup;
    public final ShapeExtras extras;
    @Override
    public final String toString() {
        return this.describe("");
    }
    public final String describe(String prefix) {
        StringBuilder sb = StringUtils.newBuilder(prefix);
        sb.append(this.name);
        sb.append("\n");
        LottieComposition tree = this.tree;
        // A parentId absent from the characters map gives null, and the whole Parents line is then
        // skipped.
        ShapeDescriptor parent = (ShapeDescriptor) tree.characters.get(this.parentId);
        if (parent != null) {
            sb.append("\t\tParents: ");
            sb.append(parent.name);
            // Keeps walking up until an id is missing from the map, so the chain must end. For
            // example, parent A whose parent is B, where B's parentId is absent, prints "Parents:
            // A->B".
            while (true) {
                parent = (ShapeDescriptor) tree.characters.get(parent.parentId);
                if (parent == null) {
                    break;
                }
                sb.append("->");
                sb.append(parent.name);
            }
            sb.append(prefix);
            sb.append("\n");
        }
        List masks = this.masks;
        if (!masks.isEmpty()) {
            sb.append(prefix);
            sb.append("\tMasks: ");
            sb.append(masks.size());
            sb.append("\n");
        }
        int bgWidth = this.backgroundWidth;
        // The background line appears only when both width and height are nonzero. For example,
        // 100 and 50 with color -16777216 print "100x50 FF000000", because %X shows the int's
        // two's-complement bits.
        if (bgWidth != 0) {
            int bgHeight = this.backgroundHeight;
            if (bgHeight != 0) {
                sb.append(prefix);
                sb.append("\tBackground: ");
                // Locale.US keeps the digits ASCII whatever the device locale is.
                sb.append(String.format(Locale.US, "%dx%d %X\n", Integer.valueOf(bgWidth), Integer.valueOf(bgHeight), Integer.valueOf(this.backgroundColor)));
            }
        }
        List shapes = this.shapes;
        if (!shapes.isEmpty()) {
            sb.append(prefix);
            sb.append("\tShapes:\n");
            Iterator it = shapes.iterator();
            while (it.hasNext()) {
                sb.append(prefix);
                sb.append("\t\t");
                // Each shape is appended through String.valueOf, so it prints its toString, or
                // "null" for a null element.
                sb.append(it.next());
                sb.append("\n");
            }
        }
        return sb.toString();
    }
}
