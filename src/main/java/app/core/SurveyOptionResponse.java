/*
 * Immutable pairing of one survey option with its ResponseItem, both stored as given.
 */
package app.core;

/** A chosen survey option paired with the response given for it. */
public final class SurveyOptionResponse {
    public final SurveyOption option;
    public final ResponseItem response;

    public SurveyOptionResponse(SurveyOption option, ResponseItem response) {
        this.option = option;
        this.response = response;
    }
}
