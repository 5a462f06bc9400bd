/*
 * Builds an immutable promotion record whose title, message and icon are picked by bits of mask,
 * while bannerIcon is set to the same drawable in every case.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import java.util.Set;

public final class PromotionInfo {
  public final int bannerIcon;
  public final CharSequence message;
  public final int iconRes;
  public final int type;
  public final Long expiresAt;
  public final CharSequence title;
  public final Set tags;

  public PromotionInfo(int action, Context context, Long expiresAt, int titleRes, String title, String message, Set tags, int mask) {
    CharSequence string;
    // Bit 8 zeroes titleRes; bit 16 reads the title from titleRes instead of the title argument.
    if ((mask & 8) != 0) {
      titleRes = 0;
    }
    CharSequence charSequence = (mask & 16) != 0 ? context.getString(titleRes) : title;
    // The message resource is the price-increase notice unless bit 32 is set; bit 64 uses it in
    // place of message, or null if bit 32 is set. For example, mask 80 takes the title from
    // titleRes and the notice as the message.
    int messageRes = (mask & 32) == 0 ? R.string.purchase_price_increase_notice : 0;
    if ((mask & 64) != 0) {
      string = messageRes != 0 ? context.getString(messageRes) : null;
    } else {
      string = message;
    }
    this.bannerIcon = R.drawable.promotion_black_friday;
    // Bit 512 picks the pro icon; otherwise the gift icon is used.
    this.iconRes = (mask & 512) != 0 ? R.drawable.ic_ip_act_launcher_pro : R.drawable.ic_ip_act_ic_fluent_gift;
    this.type = action;
    this.expiresAt = expiresAt;
    this.title = charSequence;
    this.message = string;
    this.tags = tags;
  }
}
