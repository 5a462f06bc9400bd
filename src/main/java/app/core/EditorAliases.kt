package app.core

/** The screen an editor session shows. */
typealias EditorScreen = ScreenType

/** The marker shown at the end of an app row. */
typealias ItemAction = SectionKey

/** A blank row of fixed height. */
typealias SpacerItem = FixedHeightItem
