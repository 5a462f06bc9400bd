package app.core;

import java.util.LinkedHashSet;

// Apps collected for voting, in the order found, each once.
public final class AppSet extends LinkedHashSet<VotableApp> {
}
