/*
 * Two-argument suspend lambda that turns the stored string into a letter icon. Given a context, it
 * resolves an icon color, takes the first character of the string and returns it upper-cased as a
 * text drawable, or null when there is no character. invoke builds a fresh copy through create,
 * which stores the context in the field, and runs that copy straight away.
 */
package app.core;

import android.content.Context;

import java.util.Locale;

public final class LetterIconCoroutine extends SuspendBlock implements TwoArgFunction {
    public Object context;
    public final String letter;

    public LetterIconCoroutine(String letter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.letter = letter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        LetterIconCoroutine coroutine = new LetterIconCoroutine(letter, continuation);
        coroutine.context = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecker.throwOnFailure(obj);
        Context context = (Context) this.context;
        ColorSpec iconColor = new AppComponent(1).resolveColor(context, 0);
        Character character = InitialLetterUtil.firstCharacter(letter);
        String string = null;
        if (character != null) {
            // Locale.ROOT keeps upper-casing independent of the device language, so the same
            // letter maps the same way on every device.
            string = String.valueOf(character.charValue()).toUpperCase(Locale.ROOT);
        }
        if (string != null) {
            return new TextIconDrawable(string, iconColor, null, 60);
        }
        return null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LetterIconCoroutine) create((kotlin.coroutines.Continuation) obj2, (Context) obj)).invokeSuspend(UnitResult.INSTANCE);
    }
}
