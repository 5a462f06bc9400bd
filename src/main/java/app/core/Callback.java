/*
 * Runs one of ten numbered behaviours, or a default one, chosen by the id fixed at construction,
 * with target holding the object that behaviour acts on. invoke casts its three arguments and
 * target to the types the chosen case expects, so a mismatched id, argument or target fails with a
 * ClassCastException. Several cases serve a text input sheet: one submits the raw text as a link
 * task, one fits a custom end icon, one checks a trimmed Uri and shows an error, and the default
 * stores trimmed text. Other cases clear a pending callback, report an error, give touch feedback
 * or unwrap a one-item selection.
 */
package app.core;

import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Collection;
import java.util.List;

import np.NPFog;

public final class Callback implements TripleCallback {
  public final int id;
  public final Object target;

   public Callback(final int id, final Object value) {
      super();
      this.id = id;
      this.target = value;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {

      int id = this.id;
      switch(id){
         case 0: {
            ContentLoader contentLoader = (ContentLoader)first;
            ActionSetupResult actionSetupResult = (ActionSetupResult)second;
            ((Integer) third).intValue();
            PendingEvent pending = ((EventToClipMapperImpl) (EventToClipMapper) ((ClipMapperOwner) this.target).mapper).getPending();
            // With no pending event there is nothing to detach, and the case still returns
            // UnitResult.
            if (pending != null) {
               pending.callback = null;
            }
            return UnitResult.INSTANCE;
         }
         case 1: {
            final Throwable throwable = (Throwable) first;
            kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)third;
            DialogActionHandler dialogActionHandler = (DialogActionHandler)this.target;
            dialogActionHandler.onError(throwable);

            return UnitResult.INSTANCE;
         }
         case 2: {
            AutocorrectSettings autocorrectSettings = (AutocorrectSettings)first;
            TextInputLayout inputLayout = (TextInputLayout)second;
            String text = SheetHelpers.getTextString((EditText)third);
            // Unlike case 5, the text is parsed without trimming, and the same untrimmed string
            // goes to the task next to its Uri.
            Uri uri = Uri.parse(text);
            LinkSubmitTask task = new LinkSubmitTask(uri, text, (LinkTarget) this.target, autocorrectSettings, null);
            CoroutineLauncher3.launch(autocorrectSettings.scope, null, task, 3);
            return Boolean.FALSE;
         }
         case 3: {
            final ActivityHost host = (ActivityHost) first;
            final View view = (View) second;
            final boolean flag = (((Boolean) third)).booleanValue();
            final ScopeOwner owner = (ScopeOwner) this.target;
            CoroutineLauncher3.launch(owner.scope, null, new ScopeTask(owner, null), 3);
            return UnitResult.INSTANCE;
         }
         case 4: {
            AutocorrectSettings autocorrectSettings = (AutocorrectSettings)first;
            TextInputLayout inputLayout = (TextInputLayout)second;
            EditText editText = (EditText)third;
            // -1 selects a custom end icon
            inputLayout.setEndIconMode(-1);
            inputLayout.setEndIconContentDescription(inputLayout.getContext().getString(NPFog.d(2141458167)));
            inputLayout.setEndIconDrawable(inputLayout.getContext().getDrawable(NPFog.d(2143162086)));
            // The listener gets the edit text, mode 4 and target, so in this case target must be a
            // String or null.
            inputLayout.setEndIconOnClickListener(new ViewClickListener(editText, 4, (String) this.target));
            return UnitResult.INSTANCE;
         }
         case 5: {
            AutocorrectSettings autocorrectSettings = (AutocorrectSettings)first;
            TextInputLayout inputLayout = (TextInputLayout)second;
            // Whitespace around the entry is trimmed first, so " a/b " and "a/b" parse to the same
            // Uri.
            Uri uri = Uri.parse(kotlin.text.StringsKt.trim((CharSequence) SheetHelpers.getTextString((EditText)third)).toString());
            UriValidator validator = ((CommandHandler) this.target).owner.validator;
            boolean isValid = validator.apply(uri);
            // The error is only set, never cleared here, so an earlier error stays on the layout
            // after a valid entry.
            if (!isValid) {
               inputLayout.setError(autocorrectSettings.context.getString(NPFog.d(2141457897)));
            }

            return isValid;
         }
         case 6: {
            final View view = (View) first;
            final MotionEvent motion_event = (MotionEvent) second;
            final ButtonToken button_token = (ButtonToken) third;
            // Action 0 is ACTION_DOWN, so feedback is given on touch-down; returning false lets the
            // touch go on to other handlers.
            if (motion_event.getAction() == 0) {
               ((VisibilityController) ((SheetTileAdapter) this.target).controller).performClickFeedback(view);
            }
            return false;
         }
         case 7: {
            ActivityHost activityHost = (ActivityHost)first;
            View view = (View)second;
            ((Boolean) third).booleanValue();
            ((HostViewHandler) this.target).handle(activityHost, view);
            return UnitResult.INSTANCE;
         }
         case 8: {
            ContentLoader contentLoader = (ContentLoader)first;
            ActionSetupResult actionSetupResult = (ActionSetupResult)second;
            List list = (List)third;
            // Any size other than one throws: an empty list reports size 0, two selections report
            // size 2.
            if (((Collection)list).size() != 1) {
               throw new IllegalStateException(("Single selection failed: Selection size of " + contentLoader + " is " + list.size() + " instead of 1").toString());
            }

            TripleCallback func = (TripleCallback) this.target;
            // With one item, the wrapped callback gets that item in place of the list; a null
            // target skips the call but still returns UnitResult.
            if (func != null) {
               func.invoke(contentLoader, actionSetupResult, CollectionUtils4.first(list));
            }

            return UnitResult.INSTANCE;
         }
         case 9: {
            Throwable throwable = (Throwable)first;
            UnitResult unitResult = (UnitResult)second;
            kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)third;
            ((Starter)this.target).onFinished();
            return UnitResult.INSTANCE;
         }
         default: {
            AutocorrectSettings autocorrectSettings = (AutocorrectSettings)first;
            TextInputLayout inputLayout = (TextInputLayout)second;
            EditText editText = (EditText)third;
            // Example: a 6000-character entry keeps its first 5000 characters after trimming,
            // while shorter text is stored whole. Every id outside 0 to 9 lands here.
            String value = kotlin.text.StringsKt.take(kotlin.text.StringsKt.trim((CharSequence) SheetHelpers.getTextString(editText)).toString(), 5000);
            ((InputValue) this.target).text = value;
            return Boolean.TRUE;
         }
      }
   }
}
