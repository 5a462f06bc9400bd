/*
 * Compiles the embedded AGSL source when constructed. Callers set the uniforms by name before
 * drawing.
 */
package app.core;

import android.graphics.RuntimeShader;

/**
 * Runtime shader (API 33+) drawing a ripple: a disc of in_color growing from in_center as in_time
 * goes from 0 to 1 until it covers the in_size box, clipped to that box with corners rounded by
 * in_cornerRadius, and with its edge softened by in_blur (in dp, scaled by in_pixelDensity).
 */
public final class RippleEffectShader extends RuntimeShader {
    /**
     * roundedBox is a signed distance that is negative inside the box, and inside fades from 1 to
     * 0 over the last pixel before the edge. The corner radius is capped at half the shorter side,
     * so 80 on a 200 by 100 box becomes 50. For that box with its center at (50,50), far is
     * (150,50), so maxRadius is about 158.1. With in_blur 4 at density 2.5, blur is 10, so at time
     * 0.5 the front sits at about 84.1, and at time 1 its inner edge reaches 158.1 and covers the
     * box.
     */
    private static final String SHADER =
            "uniform float2 in_size;\n"
            + "uniform float2 in_center;\n"
            + "layout(color) uniform half4 in_color;\n"
            + "uniform float in_pixelDensity;\n"
            + "uniform float in_cornerRadius;\n"
            + "uniform float in_time;\n"
            + "uniform float in_blur;\n"
            + "float roundedBox(float2 p, float2 halfSize, float radius) {\n"
            + "    float2 q = abs(p) - halfSize + radius;\n"
            + "    return min(max(q.x, q.y), 0.0) + length(max(q, 0.0)) - radius;\n"
            + "}\n"
            + "half4 main(float2 p) {\n"
            + "    float2 halfSize = in_size * 0.5;\n"
            + "    float radius = min(in_cornerRadius, min(halfSize.x, halfSize.y));\n"
            + "    float box = roundedBox(p - halfSize, halfSize, radius);\n"
            + "    float inside = 1.0 - smoothstep(-1.0, 0.0, box);\n"
            + "    float2 far = max(in_center, in_size - in_center);\n"
            + "    float maxRadius = length(far);\n"
            + "    float blur = max(in_blur * in_pixelDensity, 1.0);\n"
            + "    float ripple = clamp(in_time, 0.0, 1.0) * (maxRadius + blur);\n"
            + "    float disc = 1.0 - smoothstep(ripple - blur, ripple, distance(p, in_center));\n"
            + "    return in_color * half(disc * inside);\n"
            + "}\n";

    public RippleEffectShader() {
        super(SHADER);
    }
}
