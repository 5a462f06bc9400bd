/*
 * Packs many small one-argument callbacks into a single class: the last constructor argument picks
 * a case, and apply casts the stored receiver and the argument to the types that case expects.
 * Most cases forward to one receiver method, return a provider's value, or launch a coroutine on
 * the receiver's scope. A few cases change shared state directly, such as a subscription's primary
 * flag or a stored current value that a repeated selection clears. Cases that run only for their
 * effect return UnitResult.INSTANCE.
 */
package app.core;

public final class DispatchFunction extends AbstractFunction implements ObjectFunction {
    /**
     * Selects the branch of apply; an index with no matching case falls into the default branch,
     * which acts like case 17.
     */
    public final int caseIndex;

    @Override // app.core.ObjectFunction
    public final Object apply(Object obj) {
        Object unitResult;
        Object unitResult2;
        Object unitResult3;
        Object unitResult4;
        switch (this.caseIndex) {
            case 0:
                SubscriptionState it = (SubscriptionState) obj;
                SummaryWidget summaryWidget = (SummaryWidget) this.receiver;
                SessionStore sessionStore = summaryWidget.adapter.store;
                boolean z = it.primary;
                // Copies the incoming state with only the primary flag inverted; the original
                // object is read for z and not changed.
                SubscriptionState subscriptionState = new SubscriptionState(it.source, it.notifier, it.dispatch, !z, it.downloader, it.mode, it.provider, it.emitter);
                // Both pushes run between beginUpdate and commit, in this order: first the demoted
                // copy of the old primary, then the new state.
                sessionStore.beginUpdate();
                Dispatcher2.dispatch(summaryWidget.resultFlag, null);
                PopupBase popupBase = summaryWidget.owner;
                // On promotion, a subscription the owner already holds is pushed again with its
                // flag flipped. If the owner holds S with primary true, S goes in with primary
                // false before the new state.
                if (!z) {
                    SubscriptionState subscriptionState2 = ((ResultHolder) popupBase).subscription;
                    if (subscriptionState2 != null) {
                        sessionStore.push(new SubscriptionState(subscriptionState2.source, subscriptionState2.notifier, subscriptionState2.dispatch, !subscriptionState2.primary, subscriptionState2.downloader, subscriptionState2.mode, subscriptionState2.provider, subscriptionState2.emitter));
                    }
                }
                sessionStore.push(subscriptionState);
                sessionStore.commit();
                ((ResultHolder) popupBase).subscription = z ? null : subscriptionState;
                return UnitResult.INSTANCE;
            case 1:
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
                // Cases 1, 2, 5 and 6 ignore the continuation and return the provider's value
                // directly.
                unitResult = ((Provider) this.receiver).getValue2();
                return unitResult;
            case 2:
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj;
                unitResult2 = ((Provider) this.receiver).getValue2();
                return unitResult2;
            case 3:
                Exception th = (Exception) obj;
                ((ErrorSink) this.receiver).onError(th);
                return UnitResult.INSTANCE;
            case 4:
                Mapper mapper = (Mapper) this.receiver;
                EnumMapping enumMapping2 = mapper.enumMapping;
                // The raw int is shifted by the mapping's offset before the lookup in names, so
                // offset 1 and value 3 read index 2. When the lookup gives null, a descriptive
                // message is returned instead of a name.
                int intValue = ((Number) enumMapping2.accessor.read(obj)).intValue();
                String orNull = (String) CollectionUtils4.getOrNull(intValue - enumMapping2.offset, mapper.names);
                return orNull != null ? orNull : StringUtils.concat(ViewUtils.describe("The value ", intValue, " of "), enumMapping2.type, " does not have a corresponding string representation");
            case 5:
                kotlin.coroutines.Continuation continuation3 = (kotlin.coroutines.Continuation) obj;
                unitResult3 = ((Provider) this.receiver).getValue2();
                return unitResult3;
            case 6:
                kotlin.coroutines.Continuation continuation4 = (kotlin.coroutines.Continuation) obj;
                unitResult4 = ((Provider) this.receiver).getValue2();
                return unitResult4;
            case 7:
                return ((Accessor) this.receiver).property.get(obj);
            case 8:
                return ((Predicate2) this.receiver).test(obj);
            case 9:
                ((Action) this.receiver).getClass();
                // Returns true for every argument once getClass has run on the receiver.
                return true;
            case 10:
                ProLicenseKind kind = (ProLicenseKind) obj;
                Controller controller = (Controller) this.receiver;
                controller.getClass();
                Controller$present$1 controller$present$1 = new Controller$present$1(controller, kind, null);
                CoroutineLauncher3.launch(controller.scope, null, controller$present$1, 3);
                return UnitResult.INSTANCE;
            case 11:
                return (Integer) ((Accessor) this.receiver).read(obj);
            case 12:
                ((Renderer) this.receiver).render((Update) obj);
                return UnitResult.INSTANCE;
            case 13:
                Message2 message = (Message2) obj;
                Session session = (Session) this.receiver;
                // The dirty flag is set before the send coroutine starts, so it is already set
                // when apply returns.
                session.dirty = true;
                Session$sendMessage$1 session$sendMessage$1 = new Session$sendMessage$1(session, message, null);
                CoroutineLauncher3.launch(session.scope, null, session$sendMessage$1, 3);
                return UnitResult.INSTANCE;
            case 14:
                ListEvent listEvent = (ListEvent) obj;
                Pipeline pipeline = (Pipeline) this.receiver;
                Pipeline$handleEvent$1 pipeline$handleEvent$1 = new Pipeline$handleEvent$1(pipeline, listEvent, null);
                SortScope sortScope = pipeline.scope;
                if (sortScope == null) {
                    sortScope = null;
                }
                CoroutineLauncher3.launch(sortScope, null, pipeline$handleEvent$1, 3);
                return UnitResult.INSTANCE;
            case 15:
                ValueChange change = (ValueChange) obj;
                Pipeline pipeline2 = (Pipeline) this.receiver;
                pipeline2.getClass();
                Value value = pipeline2.currentValue;
                Value value2 = change.newValue;
                // Choosing the value already current clears it: with current A, a change to A
                // leaves null and a change to B leaves B. Refresh runs in both cases.
                if (ObjectUtils.equals(value2, value)) {
                    value2 = null;
                }
                pipeline2.currentValue = value2;
                pipeline2.refresh();
                return UnitResult.INSTANCE;
            case 16:
                ItemEvent itemEvent = (ItemEvent) obj;
                Store store = (Store) this.receiver;
                store.getClass();
                Store$onChangeListener$1 store$onChangeListener$1 = new Store$onChangeListener$1(store, itemEvent, null);
                CoroutineLauncher3.launch(store.scope, null, store$onChangeListener$1, 3);
                return UnitResult.INSTANCE;
            case 17:
                Change change2 = (Change) obj;
                Store store2 = (Store) this.receiver;
                store2.getClass();
                Value value3 = store2.current;
                Value value4 = change2.newValue;
                // The same toggle as case 15, applied to the store's current value; the default
                // branch repeats it.
                if (ObjectUtils.equals(value4, value3)) {
                    value4 = null;
                }
                store2.current = value4;
                store2.refresh();
                return UnitResult.INSTANCE;
            default:
                Change change3 = (Change) obj;
                Store store3 = (Store) this.receiver;
                store3.getClass();
                Value value5 = store3.current;
                Value value6 = change3.newValue;
                if (ObjectUtils.equals(value6, value5)) {
                    value6 = null;
                }
                store3.current = value6;
                store3.refresh();
                return UnitResult.INSTANCE;
        }
    }

    /**
     * The first six arguments go to the base class unchanged, and the seventh is the case index
     * that apply reads.
     */
    public DispatchFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.caseIndex = i3;
    }
}
