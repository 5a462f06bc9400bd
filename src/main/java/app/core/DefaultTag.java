/*
 * Keeps the two collaborators it is given and declares no methods of its own.
 */
package app.core;

// The bound Tag: the dialog host and the e-mail verifier its account prompts act on.
public class DefaultTag implements Tag {
    public final AppRepository scope;
    public final EmailVerifier verifier;

    public DefaultTag(AppRepository scope, EmailVerifier verifier) {
        this.scope = scope;
        this.verifier = verifier;
    }
}
