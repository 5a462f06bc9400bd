/*
 * Loads the showcase icon for a vote record's app key, using the host's resource context, with the
 * waveform included.
 */
package app.core

import dralalio.launcher.icon.anycon_voting.AppVoteRecord

internal suspend fun showRecordIcon(
    scope: IconPackLoader,
    store: ActivityHost,
    options: ShortcutIconResolver,
    record: AppVoteRecord,
): Any? = scope.loadShowcaseIcon(
    ctx1 = store.resourceContext,
    store1 = options,
    appKey1 = record.appKey,
    includeWaveform = true,
)
