package app.core

/** Source of the user's data access consents. */
interface ConsentProvider
