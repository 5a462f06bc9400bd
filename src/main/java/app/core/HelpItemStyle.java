/*
 * Two styles, each carrying a fixed int: DEFAULT is 0 and SEARCH is 1.
 */
package app.core;

// How a help item is shown; its value goes to the view state.
public enum HelpItemStyle {
    DEFAULT(0), SEARCH(1);

    public final int value;

    HelpItemStyle(int value) {
        this.value = value;
    }
}
