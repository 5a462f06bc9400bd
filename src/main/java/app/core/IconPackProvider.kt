package app.core

/** The selected icon pack and its loaded engines. */
typealias IconPackProvider = LaunchController
