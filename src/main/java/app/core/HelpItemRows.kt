package app.core

import androidx.annotation.StringRes

// Info row with an icon: text from summaryRes or summary, the section marker and an optional click action.
fun HelpItemFactory.create(
    @StringRes summaryRes: Int = 0,
    summary: String? = null,
    icon: Int = 0,
    iconScaleRawPct: SectionKey? = null,
    accentTop: Boolean = false,
    choiceController: HelpItemExtras? = null,
    id: Long = HelpIdCounter.counter.getAndIncrement().toLong()
): HelpItem = HelpItemFactory.`create$default`(
    this, summaryRes, summary ?: context.getString(summaryRes), 0, 0, null, icon, null,
    iconScaleRawPct, accentTop, null, id, choiceController, 0x4 or 0x8 or 0x10 or 0x20 or 0x80 or 0x400
)
