package app.core

/** Runs the background work of web search. */
interface SearchScheduler
