/*
 * Declares the callback that receives a submitted survey answer.
 */
package app.core;

public interface SurveyCallback {
   void onSubmit(BaseLauncherActivity activity, String text, boolean value);
}
