/*
 * Binds four kinds of list rows with one holder class: the constructor that is used fixes
 * viewType, and onBind switches on it to read the shared Object fields as different types. Type 0
 * (ThemeActionCallback) shows a text and an icon chosen by a result code. Type 1 (ImageRowAdapter)
 * shows an image and either fades it in or launches a StatusCollector coroutine in the adapter's
 * scope. Type 2 (WallpaperCollectionAdapter) puts a prebuilt drawable span before a subtitle, and
 * type 3 (View only) shows an error line with an optional learn-more link. Each bind must get the
 * item class that matches its viewType, or the cast throws.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.NoWhenBranchMatchedException;

import np.NPFog;

public final class StatusViewHolder extends ItemViewHolder2 {
    /**
     * Set once by the constructor to 3, 0, 2 or 1 and never changed, so one holder always binds
     * the same row kind.
     */
    public final int viewType;
    /**
     * Holds an ImageView for types 0 and 1, a TextView for type 3, and for type 2 a DrawableSpan
     * that is reused on every bind.
     */
    public final Object iconView;
    /**
     * Not final because type 1 stores the Job of its last launched collector here; that
     * constructor never assigns it, so it starts null. The other types keep a TextView here.
     */
    public Object titleView;
    /**
     * The adapter or callback passed in for types 0, 1 and 2; for type 3 it is the TextView that
     * shows the learn-more link.
     */
    public final Object owner;

    /**
     * Builds the error row (type 3); all three fields are looked up as TextViews in the given
     * view.
     */
    public StatusViewHolder(View view) {
        super(view);
        this.viewType = 3;
        this.titleView = (TextView) view.findViewById(NPFog.d(2143030921));
        this.iconView = (TextView) view.findViewById(NPFog.d(2143031102));
        this.owner = (TextView) view.findViewById(NPFog.d(2143031110));
    }

    @Override
    public final void onBind(ListItemBase item) {
        String text;
        switch (this.viewType) {
            case 1:
                ImageRowItem state = (ImageRowItem) item;
                // Cancels the job left by the previous bind so it does not keep running for this
                // reused holder; on the first bind the field is null and nothing is cancelled.
                kotlinx.coroutines.Job session = (kotlinx.coroutines.Job) this.titleView;
                if (session != null) {
                    session.cancel(null);
                }
                Drawable drawable = state.drawable;
                ImageView imageView = (ImageView) this.iconView;
                imageView.setImageDrawable(drawable);
                // Items not marked animated get a collector coroutine whose Job is stored so the
                // next bind can cancel it; animated items instead fade from alpha 0 to 1 over 200
                // ms with no job stored.
                if (!state.animated) {
                    titleView = CoroutineBuilders.launch(((ImageRowAdapter) this.owner).scope, null, new StatusCollector(state, this, null), 3);
                } else {
                    imageView.setAlpha(0.0f);
                    imageView.animate().alpha(1.0f).setInterpolator(Interpolators.decelerate).setDuration(200L);
                }
                return;
            case 2:
                String subtitle = ((SubtitleItem) item).text;
                ((WallpaperCollectionAdapter) this.owner).getClass();
                TextView textView = (TextView) this.titleView;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // This span was built once in the constructor and is shared by every subtitle
                // bound to this holder.
                SpanUtils.appendSpan(builder, (DrawableSpan) this.iconView);
                builder.append((char) 8239);
                builder.append(subtitle);
                textView.setText(builder);
                return;
            default:
                // Reached for viewType 3, so the item must be a RetryAction.
                RetryAction retryAction = (RetryAction) item;
                Context ctx = itemView.getContext();
                SpannableStringBuilder builder2 = new SpannableStringBuilder();
                retryAction.getClass();
                Drawable iconDrawable = ctx.getDrawable(NPFog.d(2143162119));
                // The tint is read from the theme attribute primaryColorThin, so the icon follows
                // the current theme.
                androidx.core.graphics.drawable.DrawableCompat.setTint(iconDrawable, ColorResolver.resolveColor(ctx, R.attr.primaryColorThin, null, 6));
                SpanUtils.appendSpan(builder2, new DrawableSpan(iconDrawable, 1.8f, true));
                builder2.append(" ");
                builder2.append(ctx.getText(R.string.error_loading_wallpapers));
                ((TextView) this.titleView).setText(builder2);
                ((TextView) this.iconView).setVisibility(8);
                CharSequence errorMessage = ctx.getText(R.string.button_learn_more);
                boolean linkTextEmpty = false;
                // A null or empty learn-more text hides the link view (8 is View.GONE) and skips
                // setText; otherwise the view is shown (0 is View.VISIBLE) with that text.
                if (errorMessage == null || errorMessage.length() == 0) {
                    linkTextEmpty = true;
                }
                TextView textView2 = (TextView) this.owner;
                textView2.setVisibility(linkTextEmpty ? 8 : 0);
                if (!linkTextEmpty) {
                    textView2.setText(errorMessage);
                    return;
                }
                return;
            case 0:
                TextStatus status = (TextStatus) item;
                text = status.text;
                ((TextView) this.titleView).setText(text);
                int resultCode = status.result;
                // Result codes are 0, 1 or 2; any other code throws NoWhenBranchMatchedException
                // while binding.
                int actIconRes = resultCode;
                int drawableRes;
                switch (actIconRes) {
                    case 0:
                        drawableRes = R.drawable.ic_ip_act_check_circle;
                        break;
                    case 1:
                        drawableRes = R.drawable.ic_ip_act_info;
                        break;
                    case 2:
                        drawableRes = R.drawable.ic_ip_act_clock;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The icon drawable is loaded through the callback's context, not the item view's
                // context.
                Context ctxLocal = ((ThemeActionCallback) this.owner).context;
                Drawable icon = ctxLocal.getDrawable(drawableRes);
                ((ImageView) this.iconView).setImageDrawable(icon);
                return;
        }
    }

    public StatusViewHolder(ThemeActionCallback callback, View view) {
        super(view);
        this.viewType = 0;
        this.owner = callback;
        // The icon id here matches the one the type 1 constructor looks up.
        this.titleView = (TextView) view.findViewById(NPFog.d(2143030923));
        this.iconView = (ImageView) view.findViewById(NPFog.d(2143030966));
    }

    public StatusViewHolder(WallpaperCollectionAdapter callback, View view) {
        super(view);
        this.viewType = 2;
        this.owner = callback;
        this.titleView = (TextView) view.findViewById(NPFog.d(2143031163));
        Context ctx = view.getContext();
        callback.getClass();
        Drawable statusDrawable = ctx.getDrawable(NPFog.d(2143162070));
        // Created once per holder with the same arguments as the error row's icon span, then
        // reused by every bind.
        this.iconView = new DrawableSpan(statusDrawable, 1.8f, true);
    }

    public StatusViewHolder(ImageRowAdapter callback, View view) {
        super(view);
        this.viewType = 1;
        this.owner = callback;
        this.iconView = (ImageView) view.findViewById(NPFog.d(2143030966));
        ((IconCache) callback.iconSize).applyIconSize((ImageView) this.iconView, 2);
        ImageRowAdapter host = callback;
        // Click and long-click handlers are attached once when the holder is created, not on each
        // bind; the long-click listener gets both this holder and the adapter.
        host.setClickHandler(this, view, new ObjectFactory(23));
        ObjectFactory onLongClick = new ObjectFactory(24);
        view.setOnLongClickListener(new LongClickListener(this, onLongClick, callback, 1));
    }
}
