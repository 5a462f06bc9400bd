/*
 * One set holds the options of every question: a scale from NOT_AT_ALL to EXTREMELY, a
 * satisfaction scale from VERY_DISSATISFIED to VERY_SATISFIED, YES/MAYBE/NO, change and
 * improvement choices, and OTHER and DECLINE_TO_ANSWER.
 */
package dralalio.launcher.usage.survey;

/**
 * The answers a survey option stands for; a response records the type of the option chosen.
 */
public enum SurveyResponseType {
    NOT_AT_ALL,
    SLIGHTLY,
    SOMEWHAT,
    MODERATELY,
    VERY,
    EXTREMELY,
    MORE_MINDFUL,
    NO_CHANGE,
    MORE_FRUSTRATING,
    YES,
    MAYBE,
    NO,
    NEED_CLARITY,
    WANT_FEEDBACK,
    MORE_INTRUSIVE,
    LESS_INTRUSIVE,
    MORE_CONTROL,
    VERY_DISSATISFIED,
    DISSATISFIED,
    SLIGHTLY_DISSATISFIED,
    SLIGHTLY_SATISFIED,
    SATISFIED,
    VERY_SATISFIED,
    OTHER,
    DECLINE_TO_ANSWER
}
