package app.core

import androidx.annotation.StringRes

// Row with a title, optional description, icon, end action and click handler, for Kotlin callers using named arguments.
fun HelpItemFactory.create(
    @StringRes title: Int = 0,
    titleText: String? = null,
    style: Int = 2,
    @StringRes description: Int = 0,
    descriptionText: String? = null,
    iconRes: Int = 0,
    action: ItemAction? = null,
    enabled: Boolean = false,
    hintId: Int = HelpIdCounter.counter.getAndIncrement(),
    onClick: (() -> Unit)? = null,
): HelpItem = HelpItemFactory.`create$default`(
    this, title, titleText ?: context.getString(title), style, description,
    descriptionText ?: if (description != 0) context.getString(description) else null, iconRes, null,
    action, enabled, null, hintId.toLong(),
    onClick?.let { click -> object : HelpItemExtras { override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any? { click(); return Unit } } },
    0x80 or 0x400
)
