package app.core;

/** Path of one edge of a shape outline, drawn from the edge's start along x. */
public class OutlinePath extends android.graphics.Path {
}
