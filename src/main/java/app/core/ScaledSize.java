/*
 * Immutable value holding a float scale together with an integer width and height.
 */
package app.core;

public final class ScaledSize
{

    public final float scale;
    public final int width;
    public final int height;

    public ScaledSize(float scale, int width, int height)
    {
        this.scale = scale;
        this.width = width;
        this.height = height;
    }
}
