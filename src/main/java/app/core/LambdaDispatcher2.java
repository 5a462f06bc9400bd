/*
 * Bundles sixteen numbered callbacks (kinds 0 to 15) and a default one into one ObjectFunction.
 * The constructor stores three captured values and a kind number, and apply switches on kind to
 * cast the argument and the captured values to the types that branch expects. Most branches fill
 * in a bottom sheet or dialog builder passed as the argument. Others draw bitmaps, launch
 * coroutines, check and update a purchase row, insert shortcut rows, or turn usage map entries
 * into TopAppInfo values. The kind chosen at construction fixes which types f1, f2, f3 and the
 * argument must have, and a mismatch only shows up as a ClassCastException when apply runs.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.icon.anycon_voting.AppVoteRecord;
import dralalio.launcher.niagarald.AccountRepository;
import dralalio.launcher.shortcut.ShortcutCreationException;
import dralalio.launcher.ui.PermissionUsageActivity;
import dralalio.launcher.weather.NoWeatherDataException;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

import np.NPFog;

/**
 * Any kind outside 0 to 15 falls to the default branch, which builds the weather-location dialog,
 * so an unexpected kind is not rejected.
 */
public final class LambdaDispatcher2 implements ObjectFunction{
   /**
    * Selects the branch in apply; it is set once in the constructor and never changed afterwards.
    */
   public final int kind;
   /**
    * The meaning of f1 to f3 depends on kind. For example, with kind 6, f1 is an IconRenderState,
    * f2 a DrawParams and f3 a Rect.
    */
   public final Object f1;
   public final Object f2;
   public final Object f3;

   /**
    * Callers pass the three captured values first and the branch number last, even though the
    * fields declare kind first.
    */
   public LambdaDispatcher2(Object f1, Object f2, Object f3, int kind) {
      this.kind = kind;
      this.f1 = f1;
      this.f2 = f2;
      this.f3 = f3;
   }

   @Override
   public final Object apply(Object o) {
      switch (kind) {
         // Builds the voting results sheet in this order: title, tinted icon, subtitle, and three
         // summary rows. Next come the user's own votes, split by whether the icon is already
         // known. The closing and learn-more buttons come last.
         case 0: {
            BottomSheet sheet = (BottomSheet) o;

            Context context = sheet.context;

            sheet.setTitle(context.getText(R.string.anycons_voting_title));

            sheet.iconRes = R.drawable.ic_ip_act_vote_sent;
            sheet.tintIcon = true;
            sheet.hasIcon = true;

            SheetHelpers.addMessage(sheet, context.getText(R.string.voting_results_subtitle), 14);

            IconPackLoader iconPackLoader = (IconPackLoader) f1;
            ShortcutIconResolver manager = (ShortcutIconResolver) f3;

            {
               // The vote action is wrapped and launched against the sheet with the loader's theme
               // provider before any row is added.
               final VotingAction voteAction = new VotingAction(iconPackLoader, manager, null);
               CoroutineLauncher2.launchSheet(sheet, new ShapeSelectionWrapper(voteAction), iconPackLoader.themeProvider);
            }

            // Uses the default locale's grouping rules, so 52638 shows as 52,638 under an English
            // locale.
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());

            // vote counts
            {
               // Each summary row gets its own VoteCountAction, and the three rows differ only in
               // the last argument: 0, 1 or 2.
               SheetHelpers.addActionItem(
                  sheet,
                  new Object(),
                  nf.format(52638),
                  context.getText(R.string.voting_results_total_votes),
                  new VoteCountAction(iconPackLoader, manager, null, 0),
                  null,
                  false,
                  880);

               SheetHelpers.addActionItem(
                  sheet,
                  new Object(),
                  nf.format(12383),
                  context.getText(R.string.voting_results_participants),
                  new VoteCountAction(iconPackLoader, manager, null, 1),
                  null,
                  false,
                  880);

               SheetHelpers.addActionItem(
                  sheet,
                  new Object(),
                  nf.format(101),
                  context.getText(R.string.voting_results_added_icons),
                  new VoteCountAction(iconPackLoader, manager, null, 2),
                  null,
                  false,
                  880);
            }

            // user votes
            {
               // f2 holds the user's vote records. When the list is empty, neither the added-icons
               // header nor the unadded-names message is shown.
               final List<AppVoteRecord> weirdList = (List<AppVoteRecord>) f2;

               if (!weirdList.isEmpty()) {
                  List<AppVoteRecord> added = new ArrayList<>();
                  List<AppVoteRecord> unadded = new ArrayList<>();

                  // sort added and unadded icon votes into separate lists.
                  for (AppVoteRecord record : weirdList) {
                     List<AppVoteRecord> target;
                     // A record counts as added when its key is in KnownIcons.knownKeys. For
                     // example, three records with one known key put one record in added and two
                     // in unadded, each list keeping input order.
                     if (KnownIcons.knownKeys.containsKey(record.key)) {
                        target = added;
                     }
                     else {
                        target = unadded;
                     }
                     target.add(record);
                  }

                  // show all added icon votes
                  {
                     SheetHelpers.addMessage(
                        sheet,
                        context.getText(R.string.voting_results_user_votes_added_icons),
                        14);

                     // Adds one tappable row per added record, labelled with the record's label
                     // and backed by an IconActionCoroutine that carries that record.
                     for (AppVoteRecord record : added) {
                        SheetHelpers.addActionItem(
                           sheet,
                           new Object(),
                           record.label,
                           null,
                           new IconActionCoroutine(
                              iconPackLoader,
                              manager,
                              record,
                              null,
                              0),
                           null,
                           false,
                           884);
                     }
                  }

                  // show names of apps that got voted for but aren't in knownKeys
                  {
                     // Joins the unadded records into one string, separated by the localized comma
                     // text.
                     String unadded_joined = CollectionUtils4.joinToString(
                        unadded,
                        context.getText(R.string.concatenation_comma_standalone),
                        null,
                        null,
                        new UiActionHandler2(11),
                        30);

                     // The joined names fill the placeholder of a format string loaded from
                     // resources.
                     SheetHelpers.addMessage(
                        sheet,
                        String.format(
                           context.getString(NPFog.d(2141456904)),
                           unadded_joined),
                        14);
                  }

               }
            }

            // The closing button row and the secondary learn-more button are added whether or not
            // the user has any votes.
            SheetHelpers.addMessageWithAction(sheet, context.getText(R.string.button_great), null, 6);

            sheet.addSecondaryButton(
               context.getText(R.string.button_learn_more),
               new ButtonAction(3, 0, null));

            return UnitResult.INSTANCE;
         }
         case 1: {
            {
               // Passes the captured NoWeatherDataException and message string from f2 and f3 to
               // the error handler held by the weather state.
               View snackbar = (View) o;
               WeatherState weatherState = (WeatherState) f1;

               ((ErrorHandler) weatherState.errorHandler).handleWeatherError(
                  (NoWeatherDataException) f2,
                  (String)f3);

               return UnitResult.INSTANCE;
            }
         }
         case 2: {
            // Builds the error report dialog. Its message is an optional upload note followed by a
            // formatted report with stack trace, build string, device, OS version, UTC timestamp
            // and crash user id.
            DialogBuilder dialog = (DialogBuilder) o;

            Context context = dialog.context;

            {
               String title = (String)f1;
               // A null f1 falls back to the generic something-went-wrong title.
               if (title != null) {
                  dialog.setTitle(title);
               } else {
                  dialog.setTitle(context.getText(R.string.error_something_went_wrong));
               }
            }

            ErrorHandler errorHandler = (ErrorHandler) f2;

            // The formatted stack trace of the exception in f3 becomes the first argument of the
            // report format string.
            StringBuilder trace = BoundedMap.formatTrace((Exception) f3, null, 6);

            String deviceName = DeviceInfo.describeDevice();
            // The OS version comes from the vendor ROM version first, then the OEM ROM version,
            // and only otherwise from the Android release string; the flags are checked in that
            // order.
            String osVersion = FeatureFlags.vendorRom ? DeviceInfo.vendorRomVersion()
                  : FeatureFlags.oemRom ? DeviceInfo.oemRomVersion()
                  : Build.VERSION.RELEASE;

            // crash timestamp in UTC, ISO 8601
            long currentTimeMillis = System.currentTimeMillis();
            // Locale.US keeps the digits ASCII on any device locale, and the GMT zone makes the
            // literal Z suffix correct. For example, 0 ms formats as 1970-01-01T00:00:00Z.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            String timestamp = format.format(Long.valueOf(currentTimeMillis));

            CrashReportSettings settings = (CrashReportSettings) errorHandler.crashSettings;
            // If no crash user id is stored, the report shows the word none instead.
            String userId = settings.prefs.getString("dralalio.launcher.key.CRASHLYTICS_USER_ID", null);

            // The order of these arguments must match the placeholders of the report format string
            // loaded next.
            Object[] reportArgs = {trace, "1.13.11", deviceName, osVersion, timestamp, userId == null ? "none" : userId};

            Context handlerContext = errorHandler.context;
            CharSequence message = handlerContext.getString(NPFog.d(2141457893), reportArgs);

            Integer uploadNote;
            // Three cases set the note. Auto-upload enabled shows the enabled note, and a choice
            // already made without auto-upload shows the disabled note. While the choice is still
            // pending, no note is shown.
            if (settings.isAutoUploadEnabled()) {
               uploadNote = R.string.error_auto_upload_enabled;
            } else if (!settings.isUploadChoicePending()) {
               uploadNote = R.string.error_auto_upload_disabled;
            } else {
               uploadNote = null;
            }

            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (uploadNote != null) {
               builder.append(handlerContext.getText(uploadNote.intValue()));
               builder.append("\n\n");
            }

            // When the flag is set, the whole report gets a monospace span. The range 0..length
            // with step 1 has its last value equal to the length, so a 40-character report is
            // spanned over 0 to 40. Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            if (FeatureFlags.enableMonospaceFont) {
               SpannableString monospaced = SpannableString.valueOf(message);
               message = monospaced;
               Object emptyRange = kotlin.ranges.IntRange.Companion.getEMPTY();
               kotlin.ranges.IntProgression range = kotlin.ranges.IntProgression.Companion.fromClosedRange(0, message.length(), 1);
               Typeface typeface = Typeface.MONOSPACE;
               monospaced.setSpan(new android.text.style.TypefaceSpan(typeface), 0, range.getLast(), 17);
            }

            // The note, if present, comes before the report because it was appended first.
            builder.append(message);

            IntentLauncher.setMessage(dialog, builder, 2);

            IntentLauncher.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 62);

            return UnitResult.INSTANCE;
         }
         case 3: {
            // Builds the backup-success sheet: a message naming the file, a next-steps header,
            // then share, optional Pro and open-downloads rows, and an okay button.
            BottomSheet sheet = (BottomSheet) o;

            BaseLauncherActivity context = sheet.context;

            sheet.setTitle(context.getText(R.string.backup_creation_successful_dialog_title));
            sheet.iconRes = R.drawable.ic_ip_act_check_circle;
            sheet.tintIcon = true;

            // The message uses only the backup file's name, not its full path.
            SheetHelpers.addMessage(
               sheet,
               ResourceText.format(
                  context,
                  R.string.backup_creation_successful_dialog_description,
                  new FileNameArg(((File)f1).getName())),
               14);

            SheetHelpers.addHeader(sheet, context.getText(R.string.header_next_steps));

            PackActionHandler handler = (PackActionHandler) f3;

            // The share, Pro and open-downloads rows each go through a BackupAction on the same
            // handler from f3, told apart by codes 3, 4 and 5.
            SheetHelpers.addActionItem(
               sheet,
               new Object(),
               context.getText(R.string.share_backup),
               context.getText(R.string.backup_creation_successful_item_share_backup_description),
               sheet.resolveIcon(R.drawable.ic_ip_act_share),
               new BackupAction(handler, 3),
               false,
               976);

            AccountProvider accounts = ((BackupRestoreManager)f2).debugFlags;

            // The Pro row appears only when the account state is enabled and either there is no
            // user or the user has no account id.
            if (((AccountRepository) accounts).getState().enabled) {
               UserData user = ((AccountRepository) accounts).getUser();

               // only offered while no account is linked
               if ((user != null ? user.accountId : null) == null) {
                  SheetHelpers.addActionItem(
                     sheet,
                     new Object(),
                     context.getText(R.string.backup_creation_successful_item_backup_pro_title),
                     context.getText(R.string.backup_creation_successful_item_backup_pro_description),
                     sheet.resolveIcon(R.drawable.ic_ip_act_launcher_pro),
                     new BackupAction(handler, 4),
                     false,
                     976);
               }
            }

            SheetHelpers.addActionItem(
               sheet,
               new Object(),
               context.getText(R.string.button_open_downloads),
               null,
               sheet.resolveIcon(R.drawable.ic_ip_act_download),
               new BackupAction(handler, 5),
               false,
               980);

            SheetHelpers.addMessageWithAction(sheet, context.getText(R.string.button_okay), null, 6);

            return UnitResult.INSTANCE;
         }
         case 4: {
            // Launches a ResumeAction with the font manager and file on the repository's coroutine
            // scope, then returns TRUE at once without waiting for it.
            View view = (View) o;
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) ((RepositoryHolder) f1).repository;
            File file = (File) f3;
            FontManager fontManager = (FontManager) f2;

            CoroutineLauncher2.launch(scope, new ResumeAction(fontManager, 11, file));
            return Boolean.TRUE;
         }
         case 5: {
            DialogBuilder dialog = (DialogBuilder) o;

            // The account id from f1 fills the placeholder of the title string.
            Object[] titleArgs = {((UserData)f1).accountId};

            Context context = dialog.context;

            dialog.setTitle(context.getString(NPFog.d(2141458329), titleArgs));

            SpannableStringBuilder s = new SpannableStringBuilder();
            s.append(context.getText(R.string.account_link_purchase_explanation));

            String purchaseLink = (String) f2;

            // The manage-purchase link is appended only when f2 holds a link. Tapping it runs a
            // ResumeAction that holds the dialog and the link.
            if (purchaseLink != null) {
               s.append(' ');
               s.append(context.getText(R.string.purchase_manage), new ClickSpan(new ResumeAction(dialog, purchaseLink, 23)), 0);
            }

            IntentLauncher.setMessage(dialog, s, 4);

            IntentLauncher.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 62);

            final EmailVerifier f4 = (EmailVerifier)f3;

            // show sign-out button
            {
               // The sign-out button is always added, driven by the EmailVerifier from f3.
               IntentLauncher.setSecondaryButton(
                  dialog,
                  context.getText(R.string.account_sign_out),
                  new SignOutClickListener(f4, null, 0),
                  2);
            }

            return UnitResult.INSTANCE;
         }
         case 6: {
            // Draws the icon background bitmap from f1 using the captured matrix and destination
            // Rect.
            BitmapDrawer drawer = (BitmapDrawer) o;
            Bitmap background = ((IconRenderState)f1).background;
            BitmapDrawer.drawBitmap(
               drawer,
               background,
               ((DrawParams) f2).matrix,
               (Rect) f3,
               16);
            return UnitResult.INSTANCE;
         }
         case 7: {
            // Works like kind 6, but takes the bitmap from f1's holder and passes 24 instead of 16
            // as the last argument.
            BitmapDrawer.drawBitmap(
               (BitmapDrawer) o,
               ((BitmapHolder)f1).bitmap,
               ((DrawParams)f2).matrix,
               (Rect) f3,
               24);

            return UnitResult.INSTANCE;
         }
         case 8: {
            // Builds the permission dialog. When the preview has an icon, the dialog gets the
            // shortcut preview layout and a tutorial message. Without an icon it gets only the
            // title, the change-settings button and the cancel button.
            DialogBuilder dialog = (DialogBuilder) o;

            Context context = dialog.context;

            dialog.setTitle(context.getText(R.string.dialog_permission_required_title));

            ShortcutPreview preview = (ShortcutPreview) f1;

            Drawable icon = preview.icon;

            if (icon != null) {
               TextFormatter formatter = (TextFormatter) f2;
               PreviewContent content = new PreviewContent(icon, formatter, null);
               CharSequence label = preview.label;

               dialog.setContentView(R.layout.dialog_content_shortcut_preview, new ActionHandler2(content, label));

               // The three-step text names the change-settings button, the permissions screen and
               // the shortcut label. It is then nested inside the allow-permission tutorial text.
               Spanned s = ResourceText.format(
                  context,
                  R.string.three_steps_tutorial,
                  context.getText(R.string.button_change_settings),
                  context.getText(R.string.permissions),
                  label);

               SpannableStringBuilder b = new SpannableStringBuilder();

               // The text formatted from f3 goes first in the message and is styled by SpanHelper
               // before the tutorial text is appended.
               b.append(formatter.format((String) f3));

               SpanHelper.applyStyle(b);

               b.append(ResourceText.format(context, R.string.allow_permission_tutorial_text, s));

               IntentLauncher.setMessage(dialog, b, 6);
            }

            IntentLauncher.setPositiveButton(dialog, context.getText(R.string.button_change_settings), null, false, false, null, 62);

            dialog.setCancelButton(null);
            return UnitResult.INSTANCE;
         }
         case 9: {
            // Builds the permission-usage dialog: a title with the f1 text, a shield icon, the f2
            // message, and an OK button carrying a HelpLinkAction.
            DialogBuilder dialog = (DialogBuilder) o;

            Object[] titleArgs = {(CharSequence) f1};

            Context context = dialog.context;

            dialog.setTitle(context.getString(NPFog.d(2141457926), titleArgs));

            IntentLauncher.setIcon(dialog, R.drawable.ic_ip_act_shield, 6);

            IntentLauncher.setMessage(dialog, (CharSequence) f2, 4);

            IntentLauncher.setPositiveButton(
               dialog,
               context.getText(R.string.button_okay),
               null,
               false,
               false,
               new HelpLinkAction(3, 5, null),
               30);

            PermissionUsageActivity activity = (PermissionUsageActivity) f3;

            // Dismissal is handed to an ActionDispatcher2 built with the activity from f3.
            dialog.setOnDismissListener(new ActionDispatcher2(25, activity));

            return UnitResult.INSTANCE;
         }
         case 10: {
            // Conditional purchase update: reads the row with f3's purchase token and runs the
            // update transaction only when that stored row equals f3. Otherwise it returns
            // UnitResult.INSTANCE and nothing changes.
            kotlin.coroutines.Continuation<UnitResult> continuation = (kotlin.coroutines.Continuation) o;
            PurchaseDao purchaseDao = (PurchaseDao) f1;
            PurchaseRecord purchaseRecord = (PurchaseRecord) f3;

            {
               // check if we still have the same object in the database before apply the update
               String purchaseToken = purchaseRecord.purchaseToken;

               // The query has one bind argument, and index 1 is the first placeholder.
               SqlQuery query = SqlQuery.acquire("SELECT * FROM Purchase WHERE purchase_token = ?", 1);
               query.bindString(purchaseToken, 1);

               RoomStore database = purchaseDao.database;
               database.assertNotSuspendingTransaction();

               Cursor c = database.query(query);

               PurchaseRecord currentRecord;

               try {
                  // Columns are looked up by name, so any of the six missing from the result
                  // throws before a row is read.
                  int purchaseTokenColumn = CursorUtils.getColumnIndexOrThrow(c, "purchase_token");
                  int skuColumn = CursorUtils.getColumnIndexOrThrow(c, "sku");
                  int purchaseTimeColumn = CursorUtils.getColumnIndexOrThrow(c, "purchase_time");
                  int orderIdColumn = CursorUtils.getColumnIndexOrThrow(c, "order_id");
                  int jwtColumn = CursorUtils.getColumnIndexOrThrow(c, "jwt");
                  int flagsColumn = CursorUtils.getColumnIndexOrThrow(c, "flags");

                  // Only the first matching row is read. No match gives a null current record,
                  // which cannot equal f3 (already dereferenced above), so the update is skipped.
                  if (c.moveToFirst()) {
                     String purchaseToken$1 = c.getString(purchaseTokenColumn);
                     String sku$1 = c.getString(skuColumn);
                     long purchaseTime = c.getLong(purchaseTimeColumn);
                     String orderId = c.getString(orderIdColumn);
                     // jwt is the only column checked for null before it is read.
                     String jwt = c.isNull(jwtColumn) ? null : c.getString(jwtColumn);
                     int flags = c.getInt(flagsColumn);

                     currentRecord = new PurchaseRecord(purchaseToken$1, sku$1, purchaseTime, orderId, jwt, flags);
                  } else {
                     currentRecord = null;
                  }
               } finally {
                  c.close();
                  query.release();
               }

               if (ObjectUtils.areEqual(currentRecord, purchaseRecord)) {
                  PurchaseRecord updatedRecord = (PurchaseRecord) f2;

                  Object minTime = SheetHelpers.runInTransaction(
                     database,
                     new TransactionCallable(purchaseDao, 5, updatedRecord),
                     continuation);

                  // If the transaction suspends, the suspension marker is returned so the caller's
                  // coroutine resumes later. Otherwise control falls through to
                  // UnitResult.INSTANCE.
                  if (minTime == CoroutineSingletons.COROUTINE_SUSPENDED) {
                     return minTime;
                  }
               }

               return UnitResult.INSTANCE;
            }
         }
         case 11: {
            View view = (View) o;
            ItemClickHandler handler = (ItemClickHandler) f1;

            // A null handler in f1 makes the click a no-op.
            if (handler != null) {
               ClickPayload payload = (ClickPayload) f3;
               handler.onItemClick((ListItem) f2, payload.value);
            }

            return UnitResult.INSTANCE;
         }
         case 12: {
            // Builds a shortcut from the Sesame shortcut and action through the component's
            // factory and returns the insert result. An SQLException is rethrown as a
            // ShortcutCreationException.
            ShortcutDao shortcutDao = (ShortcutDao) o;
            final AppComponent2 manager = (AppComponent2) f1;
            SesameShortcut sesameShortcut = (SesameShortcut) f2;
            // This local f3 hides the field of the same name for the rest of this branch.
            ShortcutAction f3 = (ShortcutAction) this.f3;

            ShortcutFactory factory = manager.shortcutFactory.get();

            try {
               return shortcutDao.insert(
                  ShortcutFactory.createShortcut(factory, sesameShortcut, f3));
            } catch (SQLException e) {
               throw new ShortcutCreationException(null, e, 1);
            }
         }
         case 13: {
            // Creates a URI shortcut. It finds which activity would handle a VIEW intent for the
            // URI to choose a package name, builds the entity, and inserts it.
            ShortcutDao shortcutDao = (ShortcutDao) o;

            AppComponent2 manager = (AppComponent2) f1;

            ShortcutFactory factory = manager.shortcutFactory.get();

            Uri target = (Uri) f3;

            final Intent query = new Intent("android.intent.action.VIEW").setData(target);

            ActivityInfo targetActivityInfo;

            {
               // Only the first resolved activity is used.
               ResolveInfo receiverResolveInfo = (ResolveInfo) CollectionUtils4.firstOrNull(
                  FloatRounding.resolveActivity(
                     factory.context.getPackageManager(),
                     query,
                     2));

               if (receiverResolveInfo != null) {
                  targetActivityInfo = receiverResolveInfo.activityInfo;
               } else {
                  targetActivityInfo = null;
               }
            }

            String uri = target.toString();

            String packageName = targetActivityInfo != null ? targetActivityInfo.packageName : null;

            // When no activity resolves, the package name becomes the empty string rather than
            // null.
            String packageName1 = packageName == null ? "" : packageName;

            AppsProvider appsProvider = factory.appsProvider;
            LabelSource repository = (LabelSource) factory.repository;
            String strippedLabel = (String) f2;

            // The title and the summary are both derived from the same f2 label by the factory's
            // label source.
            String normalizedLabel = repository.title(strippedLabel);
            String sectionLabel = repository.summary(strippedLabel);

            long time = System.currentTimeMillis();
            long key = appsProvider.delay;

            ShortcutEntity shortcutEntity = new ShortcutEntity(
               packageName1,
               "",
               key,
               uri,
               "",
               "",
               strippedLabel,
               normalizedLabel,
               sectionLabel,
               2,
               null,
               time,
               4,
               0,
               0,
               null,
               null,
               0,
               3805440);

            // Starts as null, so after a reported SQLException the branch returns null instead of
            // throwing.
            Object result = null;
            try {
               result = shortcutDao.insert(shortcutEntity);
            } catch (SQLException e) {
               ErrorReporter.report(e);
            }
            return result;
         }


         case 14: {
            // Delegates to BatchLoader.load with the f2 string and f3 collection, passing the
            // argument as the continuation, so the result can be a suspension marker.
            kotlin.coroutines.Continuation<String> continuation = (kotlin.coroutines.Continuation) o;

            BatchLoader loader = (BatchLoader) f1;
            return BatchLoader.load(
               loader, (String)f2, (Collection)f3, continuation);
         }
         case 15: {
            // Maps one usage entry to a TopAppInfo, or to null when the entry is skipped.
            Map.Entry e = (Map.Entry) o;

            ProfileQuery key = (ProfileQuery) e.getKey();
            ProfileValue value = (ProfileValue) e.getValue();

            // Entries with an empty package name are dropped (null is returned) without a registry lookup.
            if (key.packageName.length() != 0) {
               // Looks up the registered icon request for this query; a null or placeholder result
               // drops the entry.
               AbstractIconItem iconRequest = ((RequestRegistry)f1).registry.find(key);

               // skip unknown, placeholder and excluded requests
               if (iconRequest != null && !(iconRequest instanceof PlaceholderRequest)) {
                  Set s = (Set) f2;


                  // Requests already in the f2 set are skipped.
                  if (!s.contains(iconRequest)) {
                     kotlin.jvm.internal.Ref.IntRef a = (kotlin.jvm.internal.Ref.IntRef) f3;
                     // The shared IntRef counter is post-incremented, so accepted entries get
                     // ranks 0, 1, 2 in the order they are mapped. Skipped entries use no number.
                     int aa = a.element++;

                     int notificationCount = value.notificationCount;
                     int defaultDuration = DurationUtil.defaultValue;

                     // Converts the usage milliseconds into a Kotlin Duration.
                     return new TopAppInfo(
                        iconRequest,
                        aa,
                        value.index,
                        notificationCount,
                        kotlin.time.DurationKt.toDuration(value.usageMillis, kotlin.time.DurationUnit.MILLISECONDS));
                  }
               }
            }
            return null;
         }
         default: {
            // Builds the weather-location dialog: a title, a tag, the location text, an OK button,
            // and a cancel button.
            DialogBuilder dialog = (DialogBuilder) o;

            Context context = dialog.context;

            dialog.setTitle(context.getText(R.string.weather_location_fixed));

            // The tag marks this dialog as the weather-location one.
            dialog.tag = "WEATHER_LOCATION";

            LocationInfo info = (LocationInfo) f1;

            // show location name or fallback
            {
               Address address = info.address;

               String message;

               // Uses the first address line when there is one; a null address or missing line
               // falls back to the location's fallback name.
               String addressLine = address == null ? null : address.getAddressLine(0);
               if (addressLine != null) {
                  message = addressLine;
               } else {
                  message = info.getFallbackName();
               }

               IntentLauncher.setMessage(dialog, message, 6);
            }

            final WeatherSettings settings = (WeatherSettings) f2;

            // set OK button
            {
               // The OK button passes the settings and location to a SettingsActionHandler.
               IntentLauncher.setPositiveButton(
                  dialog,
                  context.getText(R.string.button_okay),
                  null,
                  false,
                  false,
                  new SettingsActionHandler(settings, info, null, 12),
                  22);
            }

            // set cancel button
            {
               // The cancel action gets the settings and the WeakReference from f3.
               WeakReference ref = (WeakReference) f3;
               dialog.setCancelButton(new WeatherCancelAction(settings, ref, null, 6));
            }

            return UnitResult.INSTANCE;
         }
      }
   }
}
