/*
 * Fills in one survey question's UI when applied to its target: a bottom sheet of selectable
 * options for a choice question, or a text-input dialog for a free-text question. The constructor
 * used sets kind, which picks the branch in apply and fixes what source holds: the prefill string
 * for text, or the collection of earlier responses for choices. payload is compared with total to
 * choose the Continue or Submit label, and both are formatted into a progress line when total
 * exceeds 1. The callback is handed to the input handlers built here.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import np.NPFog;

public final class SurveyQuestionBinder implements ObjectFunction {
   /**
    * 0 from the text-question constructor, 1 from the choice one; apply treats any non-zero value
    * as the choice branch.
    */
   public final int kind;
   public final SurveyQuestion index;
   /**
    * A String prefill for kind 0, a Collection of ResponseItem for kind 1; apply casts it to
    * match.
    */
   public final Object source;
   public final int total;
   /**
    * Less than total gives a Continue label, otherwise Submit.
    */
   public final int payload;
   public final PackActionHandler callback;

   public SurveyQuestionBinder(SurveyTextQuestion question, String text, int payload, int total, PackActionHandler callback) {
      this.kind = 0;
      this.index = question;
      this.source = text;
      this.payload = payload;
      this.total = total;
      this.callback = callback;
   }

   public SurveyQuestionBinder(SurveyChoiceQuestion question, int payload, int total, Collection selected, PackActionHandler callback) {
      this.kind = 1;
      this.index = question;
      this.payload = payload;
      this.total = total;
      this.source = selected;
      this.callback = callback;
   }

   /**
    * target must be a DialogBuilder when kind is 0 and a BottomSheet otherwise, or the cast fails.
    * The result is always the UnitResult instance.
    */
   @Override
   public final Object apply(Object target) {
      try {
         int kind = this.kind;
         int total = this.total;
         int payload = this.payload;
         PackActionHandler callback = this.callback;
         Object source = this.source;
         SurveyQuestion index = this.index;
         UnitResult result = UnitResult.INSTANCE;
         Context context;
         if (kind != 0) {
            BottomSheet sheet = (BottomSheet)target;
            SurveyChoiceQuestion question = (SurveyChoiceQuestion)index;
            sheet.setTitle(question.title);
            sheet.checkable = true;
            CharSequence description = question.description;
            if (description != null) {
               SheetHelpers.addMessage(sheet, description, 14);
            }

            // Copying the options means the extra Other and Decline entries go only into this
            // sheet's list, never into the question's own list.
            ArrayList options = new ArrayList((Collection)question.options);
            context = sheet.context;
            if (question.allowOther) {
               options.add(new SurveyOption(SurveyResponseType.OTHER, context.getText(R.string.survey_option_other), 0, 12));
            }

            if (question.allowDecline) {
               options.add(new SurveyOption(SurveyResponseType.DECLINE_TO_ANSWER, context.getText(R.string.survey_answer_decline), 0, 12));
            }

            // Options without an icon get a placeholder once any option has one
            ContentSpec placeholderIcon = null;
            if (!options.isEmpty()) {
               Iterator iterator = options.iterator();

               boolean hasIcon = false;
               while (iterator.hasNext()) {
                  if (((SurveyOption)iterator.next()).iconRes != 0) {
                     hasIcon = true;
                     break;
                  }
               }

               // For example, with icon resources 0, an icon and 0, the two options without one
               // get this shared ContentSpec instead of nothing.
               if (hasIcon) {
                  placeholderIcon = new ContentSpec(3, 3, null);
               }
            }

            Iterator optionIterator = options.iterator();
            boolean multiSelect;
            // multiSelect is read on every pass, including the last, so after the loop it still
            // holds the question's value for the button step.
            while (true) {
               boolean hasNext = optionIterator.hasNext();
               multiSelect = question.multiSelect;
               if (!hasNext) {
                  break;
               }

               SurveyOption option = (SurveyOption)optionIterator.next();
               // Item kind 3 is used for multi-select questions, 2 for single-select.
               int itemKind = multiSelect ? 3 : 2;

               // An option is checked when any earlier response has the same type; for example, a
               // saved OTHER response checks the Other row.
               Collection selected = (Collection)source;
               boolean checked = false;
               if (!(selected instanceof Collection) || !selected.isEmpty()) {
                  Iterator selectedIterator = selected.iterator();
                  while (selectedIterator.hasNext()) {
                     if (((ResponseItem)selectedIterator.next()).type == option.type) {
                        checked = true;
                        break;
                     }
                  }
               }

               CharSequence text = option.text;
               int iconRes = option.iconRes;
               // Options with a resource get their resolved icon; the rest get the placeholder,
               // which stays null when no option has an icon.
               Object icon = iconRes != 0 ? sheet.resolveIcon(iconRes) : placeholderIcon;

               SurveyResponseType type = option.type;
               ListIcon badge;
               // The Other option is marked, as it opens a text input.
               badge = type == SurveyResponseType.OTHER ? new ListIcon(1) : null;

               SheetHelpers.addItem(sheet, itemKind, option, text, option.subtitle, icon, badge, null, checked, false, false, null, null, 7840);
               // The text input added right after the Other row gets the selected collection, the
               // sheet and the callback.
               if (type == SurveyResponseType.OTHER) {
                  sheet.addContent(R.layout.dialog_content_text_input, new ContentBinder(selected, sheet, callback, 5));
               }
            }

            // Only multi-select sheets get closeOnClick cleared and an explicit confirm button;
            // single-select sheets add neither.
            if (multiSelect) {
               sheet.closeOnClick = false;
               CharSequence label;
               if (payload < total) {
                  label = context.getText(R.string.button_continue);
               } else {
                  label = context.getText(R.string.button_submit);
               }

               ArrayList buttons = sheet.items;
               // The current item count is passed as the button's position, which is its index
               // once appended.
               buttons.add(new ButtonToken(label, buttons.size(), R.layout.dialog_sheet_button_secondary, ActionSetupResult.POSITIVE, null));
            }

            // For example, payload 2 and total 3 format the progress string with 2 and 3; a
            // single-question survey shows no progress line.
            if (total > 1) {
               Object[] formatArgs = new Object[]{payload, total};
               SheetHelpers.addMessage(sheet, context.getString(NPFog.d(2141456978), formatArgs), 12);
            }

            // The footer is a drawable span scaled by 1.8 followed by the initiative text.
            Drawable drawable = context.getDrawable(NPFog.d(2143162083));
            SpannableStringBuilder footer = new SpannableStringBuilder();
            SpanUtils.appendSpan(footer, new DrawableSpan(drawable, 1.8F, true));
            footer.append(context.getText(R.string.survey_part_of_wellbeing_initiative));
            SheetHelpers.addMessage(sheet, footer, 12);
         } else {
            DialogBuilder dialog = (DialogBuilder)target;
            SurveyQuestion question = (SurveyTextQuestion)index;
            dialog.setTitle(question.title);
            String prefill = (String)source;
            // A null or blank prefill is passed on as null.
            if (prefill == null || InitialLetterUtil.isBlank(prefill)) {
               prefill = null;
            }

            context = dialog.context;
            CharSequence buttonLabel;
            if (payload < total) {
               buttonLabel = context.getText(R.string.button_continue);
            } else {
               buttonLabel = context.getText(R.string.button_submit);
            }

            // 131073: multi-line text input
            IntentLauncher.setTextInput(dialog, prefill, null, context.getText(R.string.survey_free_text_response_hint), 0, 131073, buttonLabel, null, new LambdaDispatcher(10, callback), null, 1362);
            // The message stacks the description, the progress line and the footer, with a blank
            // line after each of the first two when present.
            SpannableStringBuilder message = new SpannableStringBuilder();
            CharSequence description = question.description;
            if (description != null) {
               message.append(description).append('\n');
               message.append('\n');
            }

            if (total > 1) {
               Object[] formatArgs = new Object[]{payload, total};
               message.append(context.getString(NPFog.d(2141456978), formatArgs)).append('\n');
               message.append('\n');
            }

            Drawable drawable = context.getDrawable(NPFog.d(2143162083));
            SpanUtils.appendSpan(message, new DrawableSpan(drawable, 1.8F, true));
            message.append(context.getText(R.string.survey_part_of_wellbeing_initiative));
            IntentLauncher.setMessage(dialog, message, 6);
         }

         return result;
      } catch (Throwable thrown) {
         // Whatever the body throws is rethrown as is.
         throw rethrow(thrown);
      }
   }

   /**
    * Because of generic erasure the cast to T is unchecked, so any Throwable, checked or not,
    * leaves unwrapped and undeclared; the return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
