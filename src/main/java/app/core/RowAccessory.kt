package app.core

// The marker shown at the end of a list row.
typealias RowAccessory = SectionKey
