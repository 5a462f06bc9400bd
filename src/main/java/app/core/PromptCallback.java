/*
 * Packs many onboarding actions into one two-argument callback, with the action chosen by the kind
 * fixed at construction. Most kinds react to a tapped slot item in one of three ways: they set
 * bits in the manager's flag store, log an analytics event, or resolve a service from Koin's
 * global container and tell it to open, refresh or show something. Kinds 3 and 17 queue a
 * PromptRequest whose nested callback, kind 7 or 8, turns the request plus an ActivityContext into
 * a PromptDialog. The last branch clears the bundle flags selected by a mask saved in user
 * settings.
 */
package app.core;

import android.view.View;

import org.koin.core.context.GlobalContext;

public final class PromptCallback implements TwoArgFunction {
   public final int kind;
   public final OnboardingManager manager;

   public PromptCallback(OnboardingManager manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      UnitResult result;
      OnboardingManager onboarding;
      // Every branch except 7, 8 and 10 casts its arguments to a SlotViewItem and a View, and the
      // branches that only act return UnitResult.INSTANCE.
      switch(this.kind) {
      case 0:
         SlotViewItem refreshTarget = (SlotViewItem)first;
	 first = (View)second;
         onboarding = this.manager;
         onboarding.getClass();
         ((OnboardingState)GlobalContext.INSTANCE.get().get(ReflectionHolder.classOf(OnboardingState.class), null, null)).requestRefresh(false);
         result = UnitResult.INSTANCE;
         break;
      case 1:
         SlotViewItem flag128Target = (SlotViewItem)first;
	 first = (View)second;
         // Flags are single bits. 128 is bit 7, which lies outside the 824 mask used by the
         // default branch, so that branch never clears it.
         this.manager.setFlag(true, 128L);
         result = UnitResult.INSTANCE;
         break;
      case 2:
         SlotViewItem flag256Target = (SlotViewItem)first;
	 first = (View)second;
         // 256 is bit 8, inside the 824 mask, so the default branch can clear it again.
         this.manager.setFlag(true, 256L);
         result = UnitResult.INSTANCE;
         break;
      case 3:
         SlotViewItem promptTarget = (SlotViewItem)first;
	 first = (View)second;
         onboarding = this.manager;
	 // The nested kind-7 callback is what builds the dialog for this request. Flag 512, bit 9, is
	 // also within the bundle mask.
	 PromptRequest gateRequest = new PromptRequest(new PromptCallback(onboarding, 7));
         CoroutineLauncher2.show(onboarding.featureGate, gateRequest);
         onboarding.setFlag(true, 512L);
         result = UnitResult.INSTANCE;
         break;
      case 4:
         SlotViewItem runTarget = (SlotViewItem)first;
	 first = (View)second;
         onboarding = this.manager;
         DialogPopup.showDialog(onboarding.featureGate, new OnboardingAction(onboarding, 1));
         result = UnitResult.INSTANCE;
         break;
      case 5:
         SlotViewItem setupTarget = (SlotViewItem)first;
	 first = (View)second;
         onboarding = this.manager;
         onboarding.getClass();
         ((SetupController)GlobalContext.INSTANCE.get().get(ReflectionHolder.classOf(SetupController.class), null, null)).start();
         result = UnitResult.INSTANCE;
         break;
      case 6:
         SlotViewItem screenTarget = (SlotViewItem)first;
	 first = (View)second;
         onboarding = this.manager;
         onboarding.getClass();
         ((SetupScreen)GlobalContext.INSTANCE.get().get(ReflectionHolder.classOf(SetupScreen.class), null, null)).show();
         result = UnitResult.INSTANCE;
         break;
      case 7:
         // Kinds 7 and 8 are the dialog factories carried inside the PromptRequests of kinds 3 and
         // 17. Both build the same PromptDialog around the manager's promoGate.
         PromptRequest incomingRequest = (PromptRequest)first;
	 first = (ActivityContext)second;
         return new PromptDialog((ActivityContext)first, incomingRequest, this.manager.promoGate);
      case 8:
         PromptRequest receivedRequest = (PromptRequest)first;
	 first = (ActivityContext)second;
         return new PromptDialog((ActivityContext)first, receivedRequest, this.manager.promoGate);
      case 9:
         SlotViewItem guideTarget = (SlotViewItem)first;
	 first = (View)second;
         onboarding = this.manager;
         onboarding.getClass();
         ((GuideController)GlobalContext.INSTANCE.get().get(ReflectionHolder.classOf(GuideController.class), null, null)).open();
         result = UnitResult.INSTANCE;
         break;
      case 10:
         SheetDialog autocorrectSettings = (SheetDialog)first;
         // Only a non-neutral result records the notice event and sets flag 4096. A NEUTRAL result
         // leaves both untouched.
         if ((ActionSetupResult)second != ActionSetupResult.NEUTRAL) {
            onboarding = this.manager;
            AnalyticsEvents.record(onboarding.tipsGate, "xiaomi_gesture_notice_seen");
            onboarding.setFlag(true, 4096L);
         }

         result = UnitResult.INSTANCE;
         break;
      case 11:
         SlotViewItem monitorTarget = (SlotViewItem)first;
	 first = (View)second;
         onboarding = this.manager;
         onboarding.getClass();
         // The monitor is reached through the pending HomeFragment held by the shared onboarding
         // state.
         HomeFragment pending = ((OnboardingState)GlobalContext.INSTANCE.get().get(ReflectionHolder.classOf(OnboardingState.class), null, null)).pendingScreen;
         if (pending == null) {
            pending = null;
         }

         BluetoothAudioMonitor monitor = pending.mostUsedController;
         monitor.getClass();
         MonitorUpdateTask task = new MonitorUpdateTask(monitor, false, null);
         // The update task runs in the monitor's own coroutine scope.
         CoroutineLauncher3.launch(monitor.scope, null, task, 3);
         result = UnitResult.INSTANCE;
         break;
      case 12:
         SlotViewItem dialogTarget = (SlotViewItem)first;
	 first = (View)second;
         onboarding = this.manager;
         // The flag is set before the dialog is shown, so it is recorded whatever the dialog later
         // does.
         onboarding.setFlag(true, 16384L);
         DialogMessageFactory.show(107521L, new OnboardingAction(onboarding, 0));
         result = UnitResult.INSTANCE;
         break;
      case 13:
         SlotViewItem syncTarget = (SlotViewItem)first;
	 first = (View)second;
         onboarding = this.manager;
         onboarding.getClass();
         ((IconSyncManager)GlobalContext.INSTANCE.get().get(ReflectionHolder.classOf(IconSyncManager.class), null, null)).postEvent((OnboardingState)GlobalContext.INSTANCE.get().get(ReflectionHolder.classOf(OnboardingState.class), null, null));
         result = UnitResult.INSTANCE;
         break;
      case 14:
         SlotViewItem tagTarget = (SlotViewItem)first;
	 first = (View)second;
         onboarding = this.manager;
         onboarding.getClass();
         // The Tag binding is cast down to DefaultTag to reach the scope in which the account
         // dialog is shown.
         DefaultTag tag = (DefaultTag)(Tag)GlobalContext.INSTANCE.get().get(ReflectionHolder.classOf(Tag.class), null, null);
         AccountDialogAction dialogAction = new AccountDialogAction(tag, 0);
         DialogPopup.showDialog(tag.scope, dialogAction);
         result = UnitResult.INSTANCE;
         break;
      case 15:
         SlotViewItem channelTarget = (SlotViewItem)first;
	 first = (View)second;
         this.manager.setFlag(true, 131072L);
         ((NotificationChannelManager)(ClockStore)GlobalContext.INSTANCE.get().get(ReflectionHolder.classOf(ClockStore.class), null, null)).showAt((View)first, 1);
         result = UnitResult.INSTANCE;
         break;
      case 16:
         SlotViewItem helpTarget = (SlotViewItem)first;
	 first = (View)second;
         onboarding = this.manager;
         onboarding.getClass();
         ((HelpController)GlobalContext.INSTANCE.get().get(ReflectionHolder.classOf(HelpController.class), null, null)).open();
         result = UnitResult.INSTANCE;
         break;
      case 17:
         SlotViewItem bundlePromptTarget = (SlotViewItem)first;
	 first = (View)second;
         onboarding = this.manager;
	 PromptRequest bundleRequest = new PromptRequest(new PromptCallback(onboarding, 8));
         CoroutineLauncher2.show(onboarding.featureGate, bundleRequest);
         // 32 is bit 5, one of the bits the default branch clears.
         onboarding.setFlag(true, 32L);
         result = UnitResult.INSTANCE;
         break;
      default:
         SlotViewItem bundleTarget = (SlotViewItem)first;
	 first = (View)second;
         onboarding = this.manager;
         // Flag 64 is set before the clearing loop and lies outside the 824 mask, so the loop
         // never clears it.
         onboarding.setFlag(true, 64L);
         AnalyticsEvents.record(onboarding.tipsGate, "onboarding_open_bundle");
         // With nothing saved, the mask defaults to 56, which is 8 + 16 + 32, or bits 3 to 5.
         // Masking with 824, which is 8 + 16 + 32 + 256 + 512, keeps only bits 3, 4, 5, 8 and 9.
         long storedFlags = 56L;
         Long savedFlags = onboarding.userSettings.getLong("onboarding_bundle_flags");
         if (savedFlags != null) {
            storedFlags = savedFlags.longValue();
         }

         long bundleFlags = storedFlags & 824L;

         // Clear every flag bit that is set in the stored bundle mask.
         for(int bit = 0; bit < 64; ++bit) {
            long mask = 1L << bit;
            // After the 824 mask bundleFlags is never negative, so the loop stops at the first bit
            // above its highest set bit. With 56, for example, it clears 8, 16 and 32, then breaks
            // at mask 64.
            if (mask > bundleFlags && bundleFlags >= 0L) {
               break;
            }

            if ((bundleFlags & mask) == mask) {
               onboarding.setFlag(false, mask);
            }
         }

         result = UnitResult.INSTANCE;
      }

      return result;
   }
}
