/*
 * Applies optional size overrides to a layout spec: apply resolves the stored event through the
 * scope's resolver, turns it into a builder, replaces each field whose override is non-null, and
 * hands the builder to scope.finish. A null override keeps the resolved value.
 */
package app.core;

public final class LayoutSizeModifier implements ObjectFunction {
    public final ClickEvent event;
    public final Integer width;
    public final Integer height;
    public final Integer maxWidth;
    public final Integer paddingTop;
    /**
     * Used only to reach the display density for paddingTop.
     */
    public final WidgetHostManager holder;

    public LayoutSizeModifier(ClickEvent event, Integer width, Integer height, Integer maxWidth, Integer paddingTop, WidgetHostManager holder) {
        this.event = event;
        this.width = width;
        this.height = height;
        this.maxWidth = maxWidth;
        this.paddingTop = paddingTop;
        this.holder = holder;
    }

    @Override
    public final Object apply(Object obj) {
        ModifierScope scope = (ModifierScope) obj;
        LayoutSpecBuilder builder = ((ClickEvent) scope.resolver.resolve(this.event)).toBuilder();
        Integer num = this.width;
        if (num != null) {
            builder.width = num;
        }
        Integer num2 = this.height;
        if (num2 != null) {
            builder.height = num2;
        }
        Integer num3 = this.maxWidth;
        if (num3 != null) {
            builder.maxWidth = num3;
        }
        Integer num4 = this.paddingTop;
        // The pixel value is divided by display density and rounded, so 42 at density 2.625
        // becomes 16.
        if (num4 != null) {
            // Pixels are converted to density-independent units.
            builder.paddingTop = MathUtil.round(num4.intValue() / this.holder.getContext().getResources().getDisplayMetrics().density);
        }
        return scope.finish(builder);
    }
}
