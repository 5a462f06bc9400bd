/*
 * Handles two callbacks for an ActionOwner: an item action whose effect depends on kind, and a
 * boolean check that launches a coroutine only when the requested state differs from the owner's
 * main handler.
 */
package app.core;

public final class ActionHandler3 implements ActionListener, BooleanTransform {
    public final ActionOwner owner;
    public final int kind;

    public ActionHandler3(ActionOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onAction(ItemEvent event) {
        ActionOwner outer;
        // Kind 0 shows a sheet built by PrefsScreenBuilder through the router's dispatcher; every
        // other kind empties the owner's cached items and resets its scroll; both paths return
        // false.
        switch (this.kind) {
            case 0:
                PrefsHost router = this.owner.screenRouter;
                PrefsScreenBuilder builder = new PrefsScreenBuilder(true, router);
                DialogPopup.showSheet((AppRepository) router.dispatcher, builder);
                return false;
            default:
                outer = this.owner;
                ((ItemCache)outer.cache).items.clear();
                ((ScrollRepository)outer.scrollRepository).resetScroll();
                break;
        }
        return false;
    }
    @Override
    public boolean accept2(boolean value) {
        ActionOwner owner = this.owner;
        // When the state already matches, this returns true and does no work; otherwise it
        // launches ToggleContinuation and returns false.
        if (owner.mainHandler.isEnabled() == value) return true;
        
        ToggleContinuation continuation = new ToggleContinuation(owner, null);
        CoroutineLauncher3.launch(this.owner.scope, null, continuation, 3);
        return false;
    }

}
