/*
 * Click handler whose mode picks between opening the system date settings (mode 0) and launching a
 * coroutine in the owner's scope for the clicked view (any other mode).
 */
package app.core;

import android.content.Intent;
import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {

	public final int mode;
	public final SettingsOwner owner;

	public SettingsClickListener(SettingsOwner owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {
			case 0:
				IntentLauncher.launch(new Intent("android.settings.DATE_SETTINGS"), owner.launcherHost, view);
				break;
			default:
				SettingsOwner settingsOwner = owner;
				CoroutineBuilders.launch(
						ComparisonUtils.scopeFor(settingsOwner.scope),
						null, new SettingsClickAction(settingsOwner, view, null), 3
				);
				break;
		}
	}

}
