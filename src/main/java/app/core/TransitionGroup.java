/*
 * Groups child transitions into one platform TransitionSet that plays them either all at once or
 * in list order. Children are added through addTransition, which returns the group for chaining.
 * toPlatform converts each child in turn, and clone copies each child as well.
 */
package app.core;

import android.transition.TransitionSet;

import java.util.ArrayList;

/** Transitions run together or one after another. */
public final class TransitionGroup extends ItemInfo {
    public ArrayList<ItemInfo> transitions = new ArrayList<>();
    public boolean playTogether = true;
    public int changeFlags;
    public boolean started;

    public TransitionGroup addTransition(ItemInfo transition) {
        transitions.add(transition);
        return this;
    }

    @Override
    public android.transition.Transition toPlatform() {
        TransitionSet set = new TransitionSet();
        // playTogether is true by default, which starts every child at once; false runs them one
        // after another in list order.
        set.setOrdering(playTogether ? TransitionSet.ORDERING_TOGETHER : TransitionSet.ORDERING_SEQUENTIAL);
        for (ItemInfo transition : transitions) set.addTransition(transition.toPlatform());
        return set;
    }

    @Override
    public TransitionGroup clone() {
        TransitionGroup copy = (TransitionGroup) super.clone();
        // A fresh list of cloned children keeps later additions to the copy, and changes to its
        // children, from reaching the original.
        copy.transitions = new ArrayList<>();
        for (ItemInfo transition : transitions) copy.transitions.add(transition.clone());
        return copy;
    }
}
