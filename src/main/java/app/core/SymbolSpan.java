package app.core;

/** A span drawing a symbol (such as an emoji) in place of its characters; deleted as a whole. */
public abstract class SymbolSpan extends android.text.style.ReplacementSpan {
}
