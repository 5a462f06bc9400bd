/*
 * Packs many small callbacks into one function object: the constructor fixes an integer case, and
 * apply casts its single argument to whatever that case expects and runs that branch. Most
 * branches set up a DialogBuilder, read one field from an icon, vote or holder object, add a shape
 * primitive, or run one of three arcade-game steps on an ArcadeGameController. Side-effect
 * branches return UnitResult.INSTANCE, while getter branches return the value they read. The
 * game-over branch builds a second instance with case 18 and hands it to an effect, so one branch
 * can reach another through a new instance.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.icon.anycon_voting.AppVoteRecord;
import dralalio.launcher.ui.HomeActivity;

import java.lang.ref.WeakReference;

import np.NPFog;

/**
 * Implements ObjectFunction so that any single case can be passed wherever a one-argument callback
 * is required.
 */
public final class UiActionHandler2 implements ObjectFunction {
    /**
     * Set once in the constructor and never changed, so each instance always takes the same
     * branch; values outside 0 to 28 reach the default branch.
     */
    public final int caseId;

    public UiActionHandler2(int caseId) {
        this.caseId = caseId;
    }
    @Override
    public final Object apply(Object object) {
        // Each branch casts its argument without checking, so passing the wrong type for the
        // chosen case throws ClassCastException.
        switch (caseId) {
            case 0:
                // Finish the referenced activity unless it is the home screen
                Activity activity = (BaseLauncherActivity) ((WeakReference<?>) object).get();
                // A reference whose activity has already been collected returns null, and then
                // nothing is finished.
                if (activity != null && !(activity instanceof HomeActivity)) {
                    activity.finish();
                }
                return UnitResult.INSTANCE;
            case 1:
                DialogBuilder dialogBuilder1 = (DialogBuilder) object;
                dialogBuilder1.setTitle(dialogBuilder1.context.getText(R.string.app_options_add_to_home_screen));
                // Only this dialog case calls showDialog itself; the other dialog cases only
                // configure the builder they receive.
                IntentLauncher.showDialog(dialogBuilder1);
                return UnitResult.INSTANCE;
            case 2:
                // Cases 2 and 6 both return the icon item's key.
                return ((AbstractIconItem) object).key;
            case 3:
                DialogBuilder dialogBuilder = (DialogBuilder) object;
                BaseLauncherActivity context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(R.string.thank_you));
                // Unlike the other dialog cases, this one also sets an icon on the dialog.
                IntentLauncher.setIcon(dialogBuilder, R.drawable.ic_ip_act_heart, 2);
                IntentLauncher.setPositiveButton(dialogBuilder, StringUtils.getFormattedString(context, R.string.wellbeing_initiative_thank_you, dialogBuilder, 6, R.string.button_okay), null, false, false, null, 62);
                return UnitResult.INSTANCE;
            case 4:
                DialogBuilder dialogBuilder4 = (DialogBuilder) object;
                dialogBuilder4.setTitle(dialogBuilder4.context.getText(R.string.share_error_and_usage_reports));
                IntentLauncher.setPositiveButton(dialogBuilder4, StringUtils.getFormattedString(dialogBuilder4.context, R.string.restart_launcher_to_apply_changes, dialogBuilder4, 6, R.string.button_okay), null, false, false, null, 62);
                return UnitResult.INSTANCE;
            case 5:
                // Nothing to configure on the animation view
                return UnitResult.INSTANCE;
            case 6:
                return ((AbstractIconItem) object).key;
            case 7:
                DialogBuilder dialogBuilder3 = (DialogBuilder) object;
                BaseLauncherActivity context3 = dialogBuilder3.context;
                IntentLauncher.setMessage(dialogBuilder3, DialogMessages.buildMessage(context3, R.string.anycons_voting_title, dialogBuilder3, R.string.select_anycons_pack_prompt_dialog_description), 6);
                IntentLauncher.setPositiveButton(dialogBuilder3, context3.getText(R.string.button_i_understand), null, false, false, null, 62);
                return UnitResult.INSTANCE;
            case 8:
                DialogBuilder dialogBuilder5 = (DialogBuilder) object;
                // Cases 8 and 10 are the only ones that set a tag and make the dialog cancelable,
                // and each uses its own tag string.
                dialogBuilder5.tag = "confirm_vote";
                dialogBuilder5.host.cancelable = true;
                BaseLauncherActivity context2 = dialogBuilder5.context;
                IntentLauncher.setMessage(dialogBuilder5, DialogMessages.buildMessage(context2, R.string.already_voted_title, dialogBuilder5, R.string.voting_screen_info_one_vote), 6);
                IntentLauncher.setPositiveButton(dialogBuilder5, context2.getText(R.string.button_i_understand), null, false, false, null, 62);
                return UnitResult.INSTANCE;
            case 9:
                DialogBuilder dialogBuilder2 = (DialogBuilder) object;
                BaseLauncherActivity dialogContext = dialogBuilder2.context;
                // The title joins three pieces of text with the dot separator resource.
                dialogBuilder2.setTitle(DialogMessageFactory.concatenate(dialogContext, R.string.concatenation_dot, R.string.anycons_voting_title, R.string.now_live, null, null, 24));
                dialogBuilder2.setContentView(R.layout.dialog_content_large_image, new ImageSpec(R.drawable.anycons_voting_cover, 1));
                dialogBuilder2.setTextWithLearnMore(dialogContext.getText(R.string.voting_tip_description), "https://help.example/article/154-anycons-voting");
                IntentLauncher.setPositiveButton(dialogBuilder2, dialogContext.getText(R.string.button_vote), null, false, false, null, 62);
                // This is the only case that adds a neutral button beside the positive one.
                IntentLauncher.setNeutralButton(dialogBuilder2, dialogContext.getText(R.string.button_dismiss), null, 6);
                return UnitResult.INSTANCE;
            case 10:
                DialogBuilder lastOfDeferred = (DialogBuilder) object;
                lastOfDeferred.tag = "confirm_individual_vote";
                lastOfDeferred.host.cancelable = true;
                BaseLauncherActivity baseLauncherActivity = lastOfDeferred.context;
                IntentLauncher.setMessage(lastOfDeferred, DialogMessages.buildMessage(baseLauncherActivity, R.string.too_many_votes_dialog_title, lastOfDeferred, R.string.too_many_votes_dialog_description), 6);
                IntentLauncher.setPositiveButton(lastOfDeferred, baseLauncherActivity.getText(R.string.button_okay), null, false, false, null, 62);
                return UnitResult.INSTANCE;
            case 11:
                // Cases 11 and 12 both return the vote record's id.
                return ((AppVoteRecord) object).id;
            case 12:
                return ((AppVoteRecord) object).id;
            case 13:
                DialogBuilder dialogBuilder6 = (DialogBuilder) object;
                BaseLauncherActivity context4 = dialogBuilder6.context;
                // This case sets only a message and adds no button.
                IntentLauncher.setMessage(dialogBuilder6, DialogMessages.buildMessage(context4, R.string.error_unknown, dialogBuilder6, R.string.invalid_app_link), 6);
                return UnitResult.INSTANCE;
            case 14:
                // Game over: tear down the game, record the score and show the result
                ArcadeGameController arcadeGameController3 = (ArcadeGameController) object;
                ArcadeGameController.animate(arcadeGameController3, 5, 0.0f, 6);
                // Case 18 composes a quick fall at intensity 0.2, played as the game-over buzz.
                UiActionHandler2 cornerStyle = new UiActionHandler2(18);
                // The effect comes from the controller's visibility controller and is attached to
                // the activity's root view.
                HapticEffect viewControl = ((VisibilityController) arcadeGameController3.visibilityController).createEffect(3, cornerStyle);
                HomeActivity homeActivity = arcadeGameController3.activity;
                ViewGroup viewGroup2 = homeActivity.rootView;
                viewControl.attachTo(viewGroup2 == null ? null : viewGroup2);
                ArcadeTask task = new ArcadeTask(arcadeGameController3, null);
                // Launched on the controller's scope with a null dispatcher, unlike case 16, which
                // passes the main dispatcher.
                CoroutineLauncher2.launch(arcadeGameController3.scope, null, task, 3);
                ViewGroup rootView = homeActivity.rootView;
                if (rootView == null) {
                    rootView = null;
                }
                rootView.removeView(arcadeGameController3.view);
                ArcadeGame arcadeGame2 = arcadeGameController3.game;
                // The game's listener and then the scrollbar gesture helper are both told that the
                // game has ended.
                arcadeGame2.listener.onGameEnded(arcadeGameController3);
                ScrollbarDragController scrollbarDragController = homeActivity.scrollbarDrag;
                (scrollbarDragController != null ? scrollbarDragController : null).gestureHelper.onGameEnded(arcadeGameController3);
                SharedPreferences prefs = arcadeGameController3.prefs;
                // A missing stored record reads as 0, so the first game with any positive score
                // counts as a new record, while a score of 0 never does.
                int score = prefs.getInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", 0);
                int newHighScore = arcadeGame2.score;
                // The comparison is strictly greater: a score that ties the stored best is not a
                // record and leaves the preferences untouched.
                boolean isNewHighScore = newHighScore > score;
                Bundle bundle = new Bundle();
                bundle.putInt("score", newHighScore);
                ((AnalyticsManager) arcadeGameController3.analytics).logEvent("arcade_game_played", bundle);
                if (isNewHighScore) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", newHighScore);
                    // apply updates the in-memory preferences at once and writes the new best to
                    // disk in the background.
                    edit.apply();
                }
                Context context6 = arcadeGameController3.context;
                String str3 = null;
                // Scores 0 to 9 get an extra line. For example, a score of 7 against a stored best
                // of 12 yields the score-and-best text, a double newline, then this line, while 15
                // against 12 yields only the record text.
                if (newHighScore <= 9) {
                    str3 = context6.getString(NPFog.d(2141458188));
                }
                // A new record shows only the new score; otherwise the text shows this game's score
                // followed by the stored best.
                String score2 = isNewHighScore ? context6.getString(NPFog.d(2141458192), Integer.valueOf(newHighScore)) : DialogMessageFactory.concatenate(context6, R.string.concatenation_space, 0, 0, ArcadeGameController.formatScore(newHighScore), context6.getString(NPFog.d(2141458194), Integer.valueOf(score)), 6);
                if (str3 != null) {
                    score2 = DialogMessageFactory.concatenate(context6, R.string.concatenation_double_newline, 0, 0, score2, str3, 6);
                }
                // The record flag, the score and the finished text are passed to a HighScoreBlock
                // on the controller's scope, after the preference write above.
                CoroutineLauncher2.launch(arcadeGameController3.scope, null, new HighScoreBlock(isNewHighScore, arcadeGameController3, newHighScore, score2, null), 3);
                return UnitResult.INSTANCE;
            case 15:
                ArcadeGameController arcadeGameController = (ArcadeGameController) object;
                ViewGroup viewGroup = arcadeGameController.activity.rootView;
                ViewGroup parent = viewGroup != null ? viewGroup : null;
                // The animator is re-parented to the activity's root view before the animation
                // step runs.
                arcadeGameController.animator.setParent(parent);
                ArcadeGame arcadeGame = arcadeGameController.game;
                // The third argument is the progress fraction; for example, progress 3 of a total
                // of 12 gives 0.25.
                ArcadeGameController.animate(arcadeGameController, 4, arcadeGame.progress / arcadeGame.total, 4);
                return UnitResult.INSTANCE;
            case 16:
                ArcadeGameController arcadeGameController2 = (ArcadeGameController) object;
                ViewGroup viewGroup3 = arcadeGameController2.activity.rootView;
                ViewGroup parent2 = viewGroup3 != null ? viewGroup3 : null;
                arcadeGameController2.animator.setParent(parent2);
                ArcadeGame arcadeGame3 = arcadeGameController2.game;
                float insetProgressEaseOut = arcadeGame3.progress / arcadeGame3.total;
                // Zoom grows by 0.05 per point: a score of 0 gives 1.0 and a score of 10 gives
                // 1.5.
                float zoom = (arcadeGame3.score / 20.0f) + 1.0f;
                kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
                // Unlike case 15, which calls animate directly, this step runs inside an
                // AnimationBlock launched on the main dispatcher.
                CoroutineLauncher2.launch(arcadeGameController2.scope, dispatcher, new AnimationBlock(arcadeGameController2, 3, insetProgressEaseOut, zoom, null), 2);
                return UnitResult.INSTANCE;
            case 17:
                ShapeBuilder shapeBuilder = (ShapeBuilder) object;
                // Cases 17 to 19 each add a single primitive to the shape builder and differ only
                // in their first two arguments.
                shapeBuilder.addPrimitive(0.25f, 2, 0);
                return UnitResult.INSTANCE;
            case 18:
                ShapeBuilder shapeBuilder2 = (ShapeBuilder) object;
                shapeBuilder2.addPrimitive(0.2f, 6, 0);
                return UnitResult.INSTANCE;
            case 19:
                ShapeBuilder shapeBuilder3 = (ShapeBuilder) object;
                shapeBuilder3.addPrimitive(0.2f, 5, 0);
                return UnitResult.INSTANCE;
            case 20:
                // Loads a drawable from whatever context is passed in.
                return ((Context) object).getDrawable(NPFog.d(2143162051));
            case 21:
                // Returns true for a disabled item, boxed as a Boolean.
                return !((LabeledItem) object).info.enabled;
            case 22:
                return InputBuilderAdapter.build((InputData) object);
            case 23:
                DialogBuilder dialogBuilder7 = (DialogBuilder) object;
                BaseLauncherActivity context7 = dialogBuilder7.context;
                IntentLauncher.setMessage(dialogBuilder7, DialogMessages.buildMessage(context7, R.string.pref_calendar_filter, dialogBuilder7, R.string.error_no_calendars_found), 6);
                // Besides setting the message, this case marks the builder's action as started.
                dialogBuilder7.actionStarted = true;
                return UnitResult.INSTANCE;
            case 24:
                // Cases 24 to 28 each return one field of a PairHolder.
                return ((PairHolder) object).name;
            case 25:
                return ((PairHolder) object).value;
            case 26:
                return ((PairHolder) object).detail;
            case 27:
                return ((PairHolder) object).extra;
            case 28:
                return ((PairHolder) object).key;
            default:
                // Any other case reads a DataHolder's data, and an argument of a different type
                // throws ClassCastException.
                return ((DataHolder) object).data;
        }
    }
}
