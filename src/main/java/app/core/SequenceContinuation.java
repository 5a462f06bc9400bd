package app.core;

import java.util.Iterator;
import java.util.Set;

/**
 * Continuation for {@link AnyconVotingScreen#collectRows}, holding the state
 * label and the locals that survive a suspension.
 */
public final class SequenceContinuation extends Continuation {
    /**
     * The state field keeps the label in its low bits, and invokeSuspend sets the sign bit to mark
     * a resumption, so compare labels only after that bit is cleared.
     */
    public final AnyconVotingScreen owner;
    public Object lastResult;
    public int state;
    public Iterator keyIterator;
    public Set seenKeys;
    public Set pendingKeys;
    public SequenceContinuation(AnyconVotingScreen owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored so collectRows can read the value this continuation was resumed with.
        lastResult = obj;
        // Flags the state as resumed before re-entering the suspend function.
        state |= Integer.MIN_VALUE;
        return AnyconVotingScreen.collectRows(owner, this);
    }
}
