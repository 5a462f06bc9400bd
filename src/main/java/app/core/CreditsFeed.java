/*
 * Builds the items of a credits screen inside a coroutine body and returns them as a list. It
 * reads four name lists from the owner's store, treating a missing list as empty, and adds a
 * localized entry to the special-thanks names. It sizes a new AppComponent on the owner from the
 * total count. It then emits a top spacer, a title, four role sections in the order team,
 * community, translators, special thanks, a blank action row and a closing entry. The owner's
 * itemIndex is reset to zero here and is advanced once more by the closing entry.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import np.NPFog;

public final class CreditsFeed extends SuspendLambda implements SuspendFunction2 {

    public final CreditsSource owner;

    public CreditsFeed(CreditsSource source, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = source;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new CreditsFeed(this.owner, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows before any work starts if the resumed result carries a failure.
        ResultChecker.throwOnFailure(result);
        CreditsSource source = this.owner;
        // Community members are read first, but their section is added after the team section
        // below.
        List<String> communityMembers = source.store.getList("credits_community_members");
        if (communityMembers == null) {
            communityMembers = java.util.Collections.<String>emptyList();
        }
        AppStore store = source.store;
        List<String> translators = store.getList("credits_translators");
        if (translators == null) {
            translators = java.util.Collections.<String>emptyList();
        }
        List<String> teamMembers = store.getList("credits_team_members");
        if (teamMembers == null) {
            teamMembers = java.util.Collections.<String>emptyList();
        }
        List<String> specialThanks = store.getList("credits_special_thanks");
        Collection<String> collection1 = specialThanks != null ? specialThanks : java.util.Collections.<String>emptyList();
        Context context = source.context;
        // Lookup.copyWith receives the special-thanks names and one more entry: the localized
        // "you" string followed by ";✨". The section and the size count both use the result.
        Collection<String> specialThanksCollection = Lookup.copyWith(collection1, context.getString(R.string.credits_you) + ";✨");
        source.itemIndex = 0;
        // Every name counts, plus two extra slots. For example, 3 community, 2 translators, 4 team
        // and 1 special-thanks name (2 once the extra entry is added) gives 3+1+2+4+2+1 = 13.
        int size = 0 + communityMembers.size() + 1 + translators.size() + teamMembers.size() + specialThanksCollection.size() + 1;
        source.component = new AppComponent(size);
        List infoList1 = new ArrayList();
        AppComponent appComponent1 = null;
        // The first item is a spacer whose height is the owner's drag-event top padding; the cast
        // throws if dragEvent is not a DragEvent.
        infoList1.add(new FixedHeightItem(((DragEvent) source.dragEvent).topPadding));
        infoList1.add(new TextItem(source.context, R.string.pref_credits, 0, null, null, 60));
        CreditsSource.addSection(source, infoList1, R.string.credits_role_team, teamMembers);
        CreditsSource.addSection(source, infoList1, R.string.credits_role_community_members, communityMembers);
        CreditsSource.addSection(source, infoList1, R.string.credits_role_translators, translators);
        CreditsSource.addSection(source, infoList1, R.string.credits_role_special_thanks, specialThanksCollection);
        // A single-space action item wrapped in a group separates the sections from the closing
        // entry.
        infoList1.add(new CommandGroup(new ActionItem(0, " ", 0L, 0)));
        // The closing entry's code and its label both come from string resources resolved at
        // runtime.
        String code = context.getString(NPFog.d(2141457547));
        AppComponent component = source.component;
        if (component == null) {
            component = appComponent1;
        }
        // The closing entry takes the owner's current itemIndex, and itemIndex is then incremented
        // past it.
        infoList1.add(CreditsEntry.create(source.iconMap, code, component, source.itemIndex++, context.getString(NPFog.d(2141457861)),
                null, source.style, 16));
        return infoList1;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        // Creates a fresh instance bound to the given continuation and runs its body at once with
        // the unit value; the body does not use the scope.
        return ((CreditsFeed) create((kotlin.coroutines.Continuation) continuation, coroutineScope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
