/*
 * Seven constants, one per question: a phone-satisfaction question and six about the usage
 * breaker.
 */
package dralalio.launcher.usage.survey;

// Which survey question a response answers.
public enum SurveyQuestionType {
    PHONE_SATISFACTION,
    USAGE_BREAKER_AWARENESS,
    USAGE_BREAKER_CONTINUE,
    USAGE_BREAKER_IMPROVEMENTS,
    USAGE_BREAKER_OTHER_FEEDBACK,
    USAGE_BREAKER_PHONE_USAGE_AFTER,
    USAGE_BREAKER_REDUCE_UNWANTED
}
