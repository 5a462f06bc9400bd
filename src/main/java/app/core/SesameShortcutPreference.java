/*
 * A launcher list item that stands for one Sesame shortcut and starts it through the Sesame
 * integration. The constructor keys the item by the shortcut's package and, except for suggestion
 * and app-component types, looks up that package's app label once. On start it first asks Sesame
 * to run the shortcut's first action and falls back to launching that action's intent itself.
 * Icons are loaded off the main thread.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

public final class SesameShortcutPreference extends AbstractIconItem
{
    public static final SesameCompanion Companion = new SesameCompanion();
    public final String cachedLabel;
    public final IntegrationSettings integration;
    public final Navigator navigator;
    public final SesameShortcut shortcut;
    
    public SesameShortcutPreference(SesameShortcut data, int packedId, IntegrationSettings integration, RetryPolicy preload, Navigator navigator)
    {
        // When the shortcut has no package name, the key falls back to the Sesame app package; the
        // packed id is tagged with kind 3.
        super(new ProfileQuery(data.packageName != null ? data.packageName : "ninja.sesame.app.edge", preload.errorPolicy.primaryUser), new PackedId(packedId, 3), data.plainLabel, Notifiers.DEFAULT, SectionKey.ENVIRONMENT, null, preload);
        this.shortcut = data;
        this.integration = integration;
        this.navigator = navigator;
        
        // Suggestions and app components carry no separate app label
        String label = null;
        // Only the first result of a user-only label query is used; cachedLabel stays null when
        // there is no match or the match has no label.
        if(!ObjectUtils.isEqual(data.type, "suggestion") && !ObjectUtils.isEqual(data.type, "appComponent"))
        {
            AppInfo appInfo = (AppInfo) CollectionUtils4.firstOf(AppLookup.getInstance().queryLabel(data.packageName, LookupFlags.USER_ONLY));
            
            if(appInfo != null)
            {
                String appLabel = appInfo.label;
                
                if(appLabel != null)
                {
                    label = appLabel;
                }
            }
        }
        this.cachedLabel = label;
    }
    
    @Override
    public final void startItem(LaunchTarget viewHolder, View view, ActionView item2, Bundle params)
    {
        // Nothing happens when the integration is unavailable.
        if(this.integration.isAvailable())
        {
            // Only the shortcut's first action is run.
            ShortcutAction action = (ShortcutAction) ArrayUtils.firstOf(this.shortcut.actions);
            
            Context context = this.integration.context;
            
            // The intent is started by hand only when Sesame reports that it could not run the
            // action.
            if(!SesameFrontend.runAction(context, action))
            {
                Intent intent = new Intent(action.intent);
                
                intent.addFlags(268468224);
                intent.addFlags(16384);
                
                // Availability is checked again before the package authorization is added and the
                // activity started.
                if(this.integration.isAvailable())
                {
                    SesameFrontend.addPackageAuth(context, intent);
                    context.startActivity(intent);
                }
            }
        }
    }
    
    @Override
    public final boolean isEditable()
    {
        return true;
    }
    
    /** The shortcut as the icon resolver sees it: a target in its package, named by its label. */
    public final ShortcutItemBase getShortcutInfo()
    {
        // The package comes from the item key, so it includes the Sesame fallback when the
        // shortcut has none.
        final String packageName = this.key.packageName;
        final String id = shortcut.plainLabel;
        return new ShortcutItemBase() {
            public String getPackageName() { return packageName; }
            public int getPackageNameCheck() { return 0; }
            public String getId() { return id; }
        };
    }
    
    @Override
    public final Object fetchIcon(Context context, boolean flag, kotlin.coroutines.Continuation continuation)
    {
        // Runs FetchIconCoroutine on the IO dispatcher and resumes the caller's continuation with
        // its result.
        return CoroutineLauncher3.withContext(kotlinx.coroutines.Dispatchers.getIO(), new FetchIconCoroutine(this, context, null), continuation);
    }
}
