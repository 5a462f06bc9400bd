/*
 * Runs one of several unrelated actions on a single argument, choosing the branch from the id
 * fixed at construction: ids 0 to 28 each have their own case, and any other id falls to the
 * default dialog branch. The branches tint named Lottie layers (1 to 3), fill dialogs (4, 28,
 * default), add bindings to a Registry (7, 9) and run SQL schema and data steps on a SqlDatabase
 * (10 to 17, 19 to 27). A few small conversions return a value instead of UnitResult.INSTANCE (0,
 * 5, 8, 18). The only state is the final id, so one instance gives the same branch on every call.
 * Case 24 builds a second dispatcher with id 18 to produce SQL text for its CASE expression, which
 * is the one place where a branch depends on another.
 */
package app.core;

import android.database.SQLException;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;

import com.airbnb.lottie.LottieAnimationView;

import java.util.TimeZone;

/**
 * Single function object whose behaviour is picked by {@code id}: animation tinting,
 * dialog setup, dependency registration and database migration steps.
 */
public final class ActionDispatcher implements ObjectFunction {
    /**
     * Selects the switch branch in apply on every call; it never changes after construction, so an
     * instance always runs the same action.
     */
    public final int id;

    /**
     * Stores the ordinal unchecked; a value outside 0 to 28, negative ones included, is accepted
     * here and later routed to the default branch.
     */
    public ActionDispatcher(int ordinal) {
        this.id = ordinal;
    }

    /**
     * Casts obj to the type the chosen branch expects, so a wrong argument type throws
     * ClassCastException. A null obj passes the cast and then fails on the first dereference,
     * except in case 5, which returns null for it.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                // Unwraps the holder and returns its stored value as is.
                ValueHolder valueHolder = (ValueHolder) obj;
                return valueHolder.value;
            case 1:
                LottieAnimationView update = (LottieAnimationView) obj;
                // One AppComponent serves every lookup in this branch; resolve is called with the
                // context and an index from 0 to 4, and each ColorSpec's value is the int colour
                // given to a layer.
                AppComponent appComponent = new AppComponent(5);
                // Resolved once and reused, so Squircle and Checkmark always get the same colour
                // from index 0.
                int value = appComponent.resolve(update.getContext(), 0).value;
                CoroutineLauncher3.setColor(update, "Squircle", value);
                ColorSpec resolve = appComponent.resolve(update.getContext(), 4);
                CoroutineLauncher3.setColor(update, "Pen", resolve.value);
                CoroutineLauncher3.setColor(update, "Hexagon", appComponent.resolve(update.getContext(), 1).value);
                ColorSpec resolve2 = appComponent.resolve(update.getContext(), 2);
                CoroutineLauncher3.setColor(update, "Circle", resolve2.value);
                ColorSpec resolve3 = appComponent.resolve(update.getContext(), 3);
                CoroutineLauncher3.setColor(update, "ZigZag", resolve3.value);
                // PenBackground is the only layer here whose colour comes from a theme attribute
                // through ColorResolver rather than from the AppComponent.
                CoroutineLauncher3.setColor(update, "PenBackground", ColorResolver.resolveAttr(update.getContext(), R.attr.backgroundColor, null, 6));
                CoroutineLauncher3.setColor(update, "Checkmark", value);
                return UnitResult.INSTANCE;
            case 2:
                LottieAnimationView update2 = (LottieAnimationView) obj;
                // Indices 1, 3 and 4 are each resolved twice, so NiagaraPro and Circle2 share a
                // colour, Circle4 and CircleForeground share one, and Circle1 and Line share one.
                AppComponent appComponent2 = new AppComponent(5);
                ColorSpec resolve4 = appComponent2.resolve(update2.getContext(), 1);
                CoroutineLauncher3.setColor(update2, "NiagaraPro", resolve4.value);
                ColorSpec resolve5 = appComponent2.resolve(update2.getContext(), 4);
                CoroutineLauncher3.setColor(update2, "Circle1", resolve5.value);
                ColorSpec resolve6 = appComponent2.resolve(update2.getContext(), 1);
                CoroutineLauncher3.setColor(update2, "Circle2", resolve6.value);
                ColorSpec resolve7 = appComponent2.resolve(update2.getContext(), 2);
                CoroutineLauncher3.setColor(update2, "Circle3", resolve7.value);
                ColorSpec resolve8 = appComponent2.resolve(update2.getContext(), 3);
                CoroutineLauncher3.setColor(update2, "Circle4", resolve8.value);
                ColorSpec resolve9 = appComponent2.resolve(update2.getContext(), 3);
                CoroutineLauncher3.setColor(update2, "CircleForeground", resolve9.value);
                ColorSpec resolve10 = appComponent2.resolve(update2.getContext(), 4);
                CoroutineLauncher3.setColor(update2, "Line", resolve10.value);
                return UnitResult.INSTANCE;
            case 3:
                LottieAnimationView update3 = (LottieAnimationView) obj;
                // This component is built with 3 and only indices 0 and 1 are read, giving one
                // colour for the Dark-named layers and one for the Light-named ones.
                AppComponent appComponent3 = new AppComponent(3);
                // The secondary background attribute is read once and used for both background
                // layers, W2Bg2 and W1Bg.
                int resolveAttr = ColorResolver.resolveAttr(update3.getContext(), R.attr.backgroundColorSecondary, null, 6);
                ColorSpec resolve11 = appComponent3.resolve(update3.getContext(), 0);
                ColorSpec resolve12 = appComponent3.resolve(update3.getContext(), 1);
                CoroutineLauncher3.setColor(update3, "W2IconDark", resolve11.value);
                CoroutineLauncher3.setColor(update3, "W2IconDark", resolve11.value);
                CoroutineLauncher3.setColor(update3, "W2LineFgDark", resolve11.value);
                CoroutineLauncher3.setColor(update3, "W2LineFgLight", resolve12.value);
                CoroutineLauncher3.setColor(update3, "W2Bg", resolve11.value);
                CoroutineLauncher3.setColor(update3, "W2Bg2", resolveAttr);
                CoroutineLauncher3.setColor(update3, "W1Icon", resolve11.value);
                CoroutineLauncher3.setColor(update3, "W1LineDark", resolve11.value);
                CoroutineLauncher3.setColor(update3, "W1LineLight", resolve12.value);
                CoroutineLauncher3.setColor(update3, "W1Bg", resolveAttr);
                CoroutineLauncher3.setColor(update3, "W2IconLight", resolve12.value);
                CoroutineLauncher3.setColor(update3, "W2Line", resolve12.value);
                return UnitResult.INSTANCE;
            case 4:
                DialogBuilder DialogBuilder = (DialogBuilder) obj;
                // Every text in this dialog comes from the builder's own activity context, so the
                // strings follow that activity's locale and resources.
                BaseLauncherActivity resourceContext = DialogBuilder.context;
                // The message is built by DialogMessages from both the title and message string
                // resources together with the builder, and the result is passed as a single
                // message.
                IntentLauncher.setMessage(DialogBuilder, DialogMessages.formatMessage(resourceContext, R.string.keep_new_default_launcher_dialog_title, DialogBuilder, R.string.keep_new_default_launcher_dialog_message), 6);
                IntentLauncher.setIcon(DialogBuilder, R.drawable.ic_ip_act_home, 2);
                // The positive button gets no listener object, so tapping it does only what
                // IntentLauncher does by default for a button.
                IntentLauncher.setPositiveButton(DialogBuilder, resourceContext.getText(R.string.button_alright), null, false, false, null, 62);
                IntentLauncher.setNegativeButton(DialogBuilder, resourceContext.getText(R.string.button_switch_back), null, 6);
                return UnitResult.INSTANCE;
            case 5:
                Object component = obj;
                // Narrows the component and returns null when it is not a CoroutineDispatcher.
                // Callers must handle the null.
                return component instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher) component : null;
            case 6:
                ShapeBuilder ShapeBuilder = (ShapeBuilder) obj;
                // Two spin primitives without pause, at intensity 0.2 and then 0.13.
                ShapeBuilder.addPrimitive(0.2F, 3, 0);
                ShapeBuilder.addPrimitive(0.13F, 3, 0);
                return UnitResult.INSTANCE;
            case 7:
                Registry Registry = (Registry) obj;
                // Each binding pairs a class key with an IdProvider carrying its own index, 0 to 7
                // in the order written, and every binding is wrapped in a BindingAction before
                // being added.
                IdProvider idProvider = new IdProvider(0);
                Binding Binding = new Binding(TypeKeys.keyOf(FeatureA.class), idProvider, 1);
                Registry.add(new BindingAction(Binding));
                IdProvider idProvider2 = new IdProvider(1);
                Binding Binding2 = new Binding(TypeKeys.keyOf(FeatureB.class), idProvider2, 1);
                Registry.add(new BindingAction(Binding2));
                IdProvider idProvider3 = new IdProvider(2);
                Binding Binding3 = new Binding(TypeKeys.keyOf(FeatureC.class), idProvider3, 1);
                Registry.add(new BindingAction(Binding3));
                IdProvider idProvider4 = new IdProvider(3);
                Binding Binding4 = new Binding(TypeKeys.keyOf(HelpItemFactory.class), idProvider4, 1);
                Registry.add(new BindingAction(Binding4));
                IdProvider idProvider5 = new IdProvider(4);
                Binding Binding5 = new Binding(TypeKeys.keyOf(ComponentBundle.class), idProvider5, 1);
                Registry.add(new BindingAction(Binding5));
                IdProvider idProvider6 = new IdProvider(5);
                Binding Binding6 = new Binding(TypeKeys.keyOf(FeatureF.class), idProvider6, 1);
                Registry.add(new BindingAction(Binding6));
                IdProvider idProvider7 = new IdProvider(6);
                Binding Binding7 = new Binding(TypeKeys.keyOf(FeatureG.class), idProvider7, 1);
                Registry.add(new BindingAction(Binding7));
                IdProvider idProvider8 = new IdProvider(7);
                Binding Binding8 = new Binding(TypeKeys.keyOf(FeatureH.class), idProvider8, 1);
                Registry.add(new BindingAction(Binding8));
                return UnitResult.INSTANCE;
            case 8:
                // Returns a lazy Kotlin Sequence over the holder's items; nothing is copied, and
                // iteration reads the list as it is when the sequence is consumed.
                return kotlin.collections.CollectionsKt.asSequence((Iterable) ((ListHolder) obj).items);
            case 9:
                Registry Registry2 = (Registry) obj;
                // Twelve bindings follow, each keyed by a class and backed by an
                // EnableSettingAction with its own number. The numbers are not in order (15, 18 to
                // 23, then 12 to 14, 16 and 17), so the mapping is by position, not by sequence.
                EnableSettingAction enableSettingAction = new EnableSettingAction(15);
                Binding Binding9 = new Binding(TypeKeys.keyOf(FeatureD.class), enableSettingAction, 1);
                Registry2.add(new BindingAction(Binding9));
                EnableSettingAction enableSettingAction2 = new EnableSettingAction(18);
                Binding Binding10 = new Binding(TypeKeys.keyOf(AppDatabase.class), enableSettingAction2, 1);
                Registry2.add(new BindingAction(Binding10));
                EnableSettingAction enableSettingAction3 = new EnableSettingAction(19);
                Binding Binding11 = new Binding(TypeKeys.keyOf(ActionHandler.class), enableSettingAction3, 1);
                Registry2.add(new BindingAction(Binding11));
                EnableSettingAction enableSettingAction4 = new EnableSettingAction(20);
                Binding Binding12 = new Binding(TypeKeys.keyOf(FeatureL.class), enableSettingAction4, 1);
                Registry2.add(new BindingAction(Binding12));
                EnableSettingAction enableSettingAction5 = new EnableSettingAction(21);
                Binding Binding13 = new Binding(TypeKeys.keyOf(FeatureM.class), enableSettingAction5, 1);
                Registry2.add(new BindingAction(Binding13));
                EnableSettingAction enableSettingAction6 = new EnableSettingAction(22);
                Binding Binding14 = new Binding(TypeKeys.keyOf(FeatureN.class), enableSettingAction6, 1);
                Registry2.add(new BindingAction(Binding14));
                EnableSettingAction enableSettingAction7 = new EnableSettingAction(23);
                Binding Binding15 = new Binding(TypeKeys.keyOf(FeatureO.class), enableSettingAction7, 1);
                Registry2.add(new BindingAction(Binding15));
                EnableSettingAction enableSettingAction8 = new EnableSettingAction(12);
                Binding Binding16 = new Binding(TypeKeys.keyOf(ShortcutDao.class), enableSettingAction8, 1);
                Registry2.add(new BindingAction(Binding16));
                EnableSettingAction enableSettingAction9 = new EnableSettingAction(13);
                Binding Binding17 = new Binding(TypeKeys.keyOf(EntityStore.class), enableSettingAction9, 1);
                Registry2.add(new BindingAction(Binding17));
                EnableSettingAction enableSettingAction10 = new EnableSettingAction(14);
                Binding Binding18 = new Binding(TypeKeys.keyOf(FeatureR.class), enableSettingAction10, 1);
                Registry2.add(new BindingAction(Binding18));
                EnableSettingAction enableSettingAction11 = new EnableSettingAction(16);
                Binding Binding19 = new Binding(TypeKeys.keyOf(FeatureS.class), enableSettingAction11, 1);
                Registry2.add(new BindingAction(Binding19));
                EnableSettingAction enableSettingAction12 = new EnableSettingAction(17);
                Binding Binding20 = new Binding(TypeKeys.keyOf(FeatureT.class), enableSettingAction12, 1);
                Registry2.add(new BindingAction(Binding20));
                return UnitResult.INSTANCE;
            case 10:
                ((SqlDatabase) obj).execSQL("DROP INDEX index_NShortcutEntity_shortcut_id");
                return UnitResult.INSTANCE;
            case 11:
                SqlDatabase SqlDatabase = (SqlDatabase) obj;
                // Creates the five new tables before any copy, because the INSERT … SELECT
                // statements below need their targets to exist.
                SqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS Feed ( 'id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL,'item_index' INTEGER NOT NULL, PRIMARY KEY('id','type','item_index'))");
                SqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS App ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB NOT NULL, 'icon_color' INTEGER NOT NULL, 'version_code' 'INTEGER' NOT NULL, 'install_date' INTEGER NOT NULL, 'added_to_db_date' INTEGER NOT NULL, 'last_updated_date' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'categories' INTEGER NOT NULL, 'store_cat' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'rank' INTEGER NOT NULL, PRIMARY KEY(id))");
                SqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS Widget ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'widget_id' INTEGER NOT NULL, 'width' INTEGER NOT NULL, 'height' INTEGER NOT NULL, 'alignment' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS Shortcut( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT, 'user' INTEGER NOT NULL, 'shortcut_id' TEXT NOT NULL, 'launch_intents' TEXT NOT NULL, 'categories' TEXT NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB, 'icon_color' INTEGER NOT NULL, 'custom_icon' BLOB, 'custom_icon_color' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'fallback_app_id' INTEGER NOT NULL, 'app_id' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'icon_res' TEXT, 'long_label' TEXT, 'rank' INTEGER NOT NULL, 'disabled_message' TEXT, 'disabled_reason' INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS Oc ( 'date' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY('date'))");
                // Feed columns are renamed on copy: feed_type becomes id, feed_index becomes
                // item_index, and every copied row gets type 0.
                SqlDatabase.execSQL("INSERT INTO Feed (id, type, item_index, item_id, item_type) SELECT feed_type, 0, feed_index, id, type FROM FeedEntity");
                // App is filled from AppEntity with renames (icon_color_vibrant, usage_rank,
                // app_type, modified_icon and corrected_label map to icon_color, usage,
                // categories, icon and normalized_label), and store_cat is set to 0 for every row.
                // AppEntity must already have a rank column, which case 27 adds.
                SqlDatabase.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage ,rank, store_cat, categories,icon,label,normalized_label) SELECT id, package_name, class_name, user, flags, icon_color_vibrant, version_code, install_date, added_to_db_date, last_updated_date, usage_rank, rank, 0, app_type, modified_icon, label, corrected_label FROM AppEntity");
                // Each launch row becomes an Oc row with item_type 0 and flags 1, keyed by its
                // date.
                SqlDatabase.execSQL("INSERT INTO Oc (date, item_id, item_type, flags) SELECT date, id, 0, 1 FROM ItemInfoLaunchEntity");
                // Runs after the copy so that it rewrites the migrated rows, moving Feed entries
                // with id 24 to id 7.
                SqlDatabase.execSQL("UPDATE Feed SET id = 7 WHERE id = 24");
                // The old tables are dropped only after their data has been copied; no rows are
                // copied into Widget or Shortcut, so WidgetEntity, NSCEntity and ShortcutEntity
                // data does not carry over.
                SqlDatabase.execSQL("DROP TABLE AppEntity");
                SqlDatabase.execSQL("DROP TABLE FeedEntity");
                SqlDatabase.execSQL("DROP TABLE WidgetEntity");
                SqlDatabase.execSQL("DROP TABLE NSCEntity");
                SqlDatabase.execSQL("DROP TABLE ShortcutEntity");
                SqlDatabase.execSQL("DROP TABLE ItemInfoLaunchEntity");
                // The unique index is created after App is filled, so its creation fails if the
                // copied rows hold two apps with the same package_name, class_name and user.
                SqlDatabase.execSQL("CREATE UNIQUE INDEX app_entity_pcu_index ON App (package_name, class_name, user)");
                return UnitResult.INSTANCE;
            case 12:
                SqlDatabase SqlDatabase2 = (SqlDatabase) obj;
                // Adds Post, VoteOption and Purchase, then rebuilds Shortcut with a new column
                // set, because SQLite's ALTER TABLE cannot drop or retype columns.
                SqlDatabase2.execSQL("CREATE TABLE IF NOT EXISTS Post ('id' INTEGER NOT NULL, 'title' TEXT NOT NULL, 'type' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, 'img_url' TEXT, 'content' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('id'))");
                // Deleting or re-keying a Post cascades to its VoteOption rows; the index on post
                // below supports those lookups.
                SqlDatabase2.execSQL("CREATE TABLE IF NOT EXISTS VoteOption ('id' INTEGER NOT NULL, 'post' INTEGER NOT NULL, 'data' TEXT NOT NULL, PRIMARY KEY('id'), FOREIGN KEY('post') REFERENCES 'Post'('id') ON UPDATE CASCADE ON DELETE CASCADE)");
                SqlDatabase2.execSQL("CREATE INDEX index_VoteOption_post ON VoteOption ('post')");
                SqlDatabase2.execSQL("CREATE TABLE IF NOT EXISTS Purchase ('purchase_token' TEXT NOT NULL,'sku' TEXT NOT NULL, 'purchase_time' INTEGER NOT NULL, 'order_id' TEXT NOT NULL, 'jwt' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('purchase_token'))");
                // id becomes AUTOINCREMENT, so new rows never reuse an id, even after deletes; the
                // custom_icon, custom_icon_color, disabled_message and disabled_reason columns are
                // not kept.
                SqlDatabase2.execSQL("CREATE TABLE IF NOT EXISTS ShortcutNew (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `launch_intents` TEXT NOT NULL, `categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL, `flags` INTEGER NOT NULL, `icon` BLOB, `icon_color` INTEGER NOT NULL, `original_icon` BLOB, `original_icon_color` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, `long_label` TEXT, `rank` INTEGER NOT NULL)");
                // Existing ids are copied explicitly, so references to shortcuts stay valid.
                // original_label and original_icon start as NULL and original_icon_color as 0 for
                // every migrated row.
                SqlDatabase2.execSQL("INSERT INTO ShortcutNew (id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank) SELECT id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, NULL,           normalized_label, flags, icon, icon_color, NULL,          0,                   time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank FROM Shortcut");
                // The drop must come before the rename, since the new table cannot take the name
                // Shortcut while the old table still holds it.
                SqlDatabase2.execSQL("DROP TABLE Shortcut");
                SqlDatabase2.execSQL("ALTER TABLE ShortcutNew RENAME TO Shortcut");
                return UnitResult.INSTANCE;
            case 13:
                SqlDatabase SqlDatabase3 = (SqlDatabase) obj;
                // Order matters: alignment 1 becomes 0 first, then 2 becomes 1. Run the other way
                // round, a row that started at 2 would be moved to 1 and then on to 0.
                SqlDatabase3.execSQL("UPDATE Widget SET alignment = 0 WHERE alignment = 1");
                SqlDatabase3.execSQL("UPDATE Widget SET alignment = 1 WHERE alignment = 2");
                return UnitResult.INSTANCE;
            case 14:
                SqlDatabase SqlDatabase4 = (SqlDatabase) obj;
                // Each item can hold several custom icons, one for each launcher icon pack package
                // name and suggestion_index, as the four-column primary key shows.
                SqlDatabase4.execSQL(
                        "\n                        CREATE TABLE IF NOT EXISTS CustomIcon (\n                            'item_id' INTEGER NOT NULL,\n                            'item_type' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'icon_icon_pack_package_name' TEXT NOT NULL,\n                            'icon_resource_name' TEXT,\n                            'icon' BLOB,\n                            'icon_color' INTEGER NOT NULL,\n                            'launcher_icon_pack_package_name' TEXT NOT NULL,\n                            'suggestion_index' INTEGER NOT NULL,\n                            'version' INTEGER NOT NULL,\n                            PRIMARY KEY ('item_id', 'item_type', 'launcher_icon_pack_package_name', 'suggestion_index')\n                        )\n                        ");
                SqlDatabase4.execSQL("CREATE INDEX IF NOT EXISTS index_CustomIcon_item_id_item_type ON CustomIcon ('item_id', 'item_type')");
                SqlDatabase4.execSQL("CREATE INDEX IF NOT EXISTS index_CustomIcon_launcher_icon_pack_package_name ON CustomIcon ('launcher_icon_pack_package_name')");
                // feed_type is an AUTOINCREMENT key, so each profile gets a new, never-reused
                // number, while uuid is kept unique by the index below.
                SqlDatabase4.execSQL(
                        "\n                        CREATE TABLE IF NOT EXISTS ContextualProfile (\n                            'feed_type' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                            'uuid' TEXT NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'creation_time' INTEGER NOT NULL,\n                            'last_trigger_time' INTEGER NOT NULL\n                        )\n                        ");
                SqlDatabase4.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)");
                return UnitResult.INSTANCE;
            case 15:
                SqlDatabase SqlDatabase5 = (SqlDatabase) obj;
                SqlDatabase5.execSQL(
                        "\n                        CREATE TABLE IF NOT EXISTS Notification (\n                            'key' TEXT NOT NULL,\n                            'package' TEXT NOT NULL,\n                            'user' INTEGER NOT NULL,\n                            'post_time' INTEGER NOT NULL,\n                            'reference_time' INTEGER NOT NULL,\n                            'removed_time' INTEGER NOT NULL,\n                            'time_zone_offset' INTEGER NOT NULL,\n                            'channel_id' TEXT,\n                            'parent_channel_id' TEXT,\n                            'channel_name' TEXT,\n                            'importance' INTEGER NOT NULL,\n                            'sentiment' INTEGER,\n                            'removed_reason' INTEGER NOT NULL,\n                            'category' TEXT,\n                            'shortcut_id' TEXT,\n                            'flags' INTEGER NOT NULL,\n                            PRIMARY KEY ('key', 'post_time')\n                        )\n                        ");
                // Sets bit 512 on every Shortcut row that has bit 2 set; for example flags 2
                // becomes 514 and flags 3 becomes 515, while rows without bit 2 are left alone.
                SqlDatabase5.execSQL("UPDATE Shortcut SET flags = flags | 512 WHERE  flags & 2");
                // Existing shortcuts get NULL in the new column, since no default is given.
                SqlDatabase5.execSQL("ALTER TABLE Shortcut ADD COLUMN icon_not_badged BLOB");
                // The default is the device zone's current offset in milliseconds, from
                // TimeZone.getOffset, computed once when the step runs; at UTC+2 with no daylight
                // saving every existing Oc row gets 7200000.
                SqlDatabase5.execSQL("ALTER TABLE Oc ADD COLUMN time_zone_offset INTEGER NOT NULL DEFAULT " + TimeZone.getDefault().getOffset(System.currentTimeMillis()));
                SqlDatabase5.execSQL("ALTER TABLE Oc ADD COLUMN duration INTEGER NOT NULL DEFAULT 0");
                SqlDatabase5.execSQL(
                        "\n                        CREATE TABLE IF NOT EXISTS Activity (\n                            'type' INTEGER NOT NULL,\n                            'start_time' INTEGER NOT NULL,\n                            'duration' INTEGER NOT NULL,\n                            'time_zone_offset' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                             PRIMARY KEY ('start_time', 'type')\n                        )\n                        ");
                // Existing Feed rows get flags 0.
                SqlDatabase5.execSQL("ALTER TABLE Feed ADD COLUMN flags INTEGER NOT NULL DEFAULT 0");
                return UnitResult.INSTANCE;
            case 16:
                ((SqlDatabase) obj).execSQL("DELETE FROM Feed WHERE type = 0 AND id = 9 AND item_type != 0");
                return UnitResult.INSTANCE;
            case 17:
                SqlDatabase SqlDatabase6 = (SqlDatabase) obj;
                // Clears every flag on every Oc row before the other changes in this step.
                SqlDatabase6.execSQL("UPDATE Oc SET flags = 0");
                SqlDatabase6.execSQL("ALTER TABLE Feed ADD COLUMN upload_timestamp INTEGER NOT NULL DEFAULT 0");
                SqlDatabase6.execSQL(
                        "\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");
                return UnitResult.INSTANCE;
            case 18:
                // One CASE branch mapping the stored category string to its numeric value
                NotificationCategory category = (NotificationCategory) obj;
                // An entry whose getAsString() is s and getAsInt() is k yields WHEN 's' THEN k;
                // case 24 joins these for all NotificationCategory entries.
                return "WHEN '" + category.getAsString() + "' THEN " + category.getAsInt();
            case 19:
                ((SqlDatabase) obj).execSQL(
                        "\n                UPDATE Feed\n                SET id = /* type */ ((id >> 16) << 24) | /* subId */ (id & 0xFFFF)\n                WHERE type = 1 OR type = 3\n             ");
                return UnitResult.INSTANCE;
            case 20:
                SqlDatabase SqlDatabase7 = (SqlDatabase) obj;
                // Both new custom_icon_id columns start as NULL and are cleared back to NULL when
                // the referenced CustomIcon row is deleted.
                SqlDatabase7.execSQL("ALTER TABLE App ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL");
                SqlDatabase7.execSQL("ALTER TABLE Shortcut ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL");
                SqlDatabase7.execSQL(
                        "\n                CREATE TABLE IF NOT EXISTS SimilarApp (\n                    'timestamp' INTEGER NOT NULL,\n                    'original_app_package_name' TEXT NOT NULL,\n                    'similar_app_package_name' TEXT NOT NULL,\n                    'similar_app_index' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('original_app_package_name', 'similar_app_package_name', 'similar_app_index')\n                )\n            ");
                // These two updates run before the copy below, so copied rows already hold an
                // empty string where the old table had ~none~.
                SqlDatabase7.execSQL("UPDATE CustomIcon SET launcher_icon_pack_package_name = '' WHERE launcher_icon_pack_package_name = '~none~'");
                SqlDatabase7.execSQL("UPDATE CustomIcon SET icon_icon_pack_package_name = '' WHERE icon_icon_pack_package_name = '~none~'");
                // The new layout has a single integer id key instead of the four-column key, and
                // drops the stored icon blob and colour.
                SqlDatabase7.execSQL(kotlin.text.StringsKt.trimIndent(
                        "\n                CREATE TABLE IF NOT EXISTS CustomIconTemp (\n                    'id' INTEGER NOT NULL,\n                    'item_id' INTEGER NOT NULL,\n                    'item_type' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                    'source_ippn' TEXT NOT NULL,\n                    'icon_package_name' TEXT,\n                    'icon_resource_name' TEXT,\n                    'launcher_ippn' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    PRIMARY KEY ('id')\n                )\n            "));
                // Together with this unique index, INSERT OR IGNORE below keeps only the first row
                // for each item_type, item_id and launcher_ippn, silently skipping the rest.
                SqlDatabase7.execSQL("CREATE UNIQUE INDEX index_custom_icon_info_id_launcher_ippn ON CustomIconTemp ('item_type', 'item_id', 'launcher_ippn')");
                // Taken once, so every copied row gets the same timestamp.
                long currentTimeMillis = System.currentTimeMillis();
                // When the flag is off nothing is copied, yet CustomIcon is still replaced by the
                // empty new table below, so all earlier custom icons are lost.
                if (FeatureFlags.enabled) {
                    try {
                        // Copies only icons that still match the current icon of an App (item_type
                        // 0) or Shortcut (item_type 2) row that has bit 64 set. id is left out, so
                        // SQLite assigns it.
                        SqlDatabase7.execSQL(
                                "INSERT OR IGNORE INTO CustomIconTemp (item_id, item_type, flags, source_ippn  , icon_package_name, icon_resource_name, launcher_ippn  , timestamp) SELECT item_id, item_type, 0,            icon_icon_pack_package_name, null,                     icon_resource_name, launcher_icon_pack_package_name, " + currentTimeMillis + "              FROM CustomIcon WHERE (item_type, item_id, icon) IN (  SELECT 0, id, icon FROM App WHERE flags & 64 != 0  UNION  SELECT 2, id, icon FROM Shortcut WHERE flags & 64 != 0)");
                    } catch (SQLException e) {
                        // A failed copy is reported and the step goes on, leaving CustomIconTemp
                        // with whatever rows were inserted before the error.
                        ErrorReporter.report(e);
                    }
                }
                // The drop comes before the rename for the same reason as in the Shortcut rebuild:
                // the name must be free first.
                SqlDatabase7.execSQL("DROP TABLE CustomIcon");
                SqlDatabase7.execSQL("ALTER TABLE CustomIconTemp RENAME TO CustomIcon");
                // Links each item to its new CustomIcon row by item_type and item_id; the subquery
                // yields NULL where there is no match, so unmatched rows end with a NULL link.
                SqlDatabase7.execSQL("UPDATE App SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 0 AND CustomIcon.item_id = App.id)");
                SqlDatabase7.execSQL("UPDATE Shortcut SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 2 AND CustomIcon.item_id = Shortcut.id)");
                // Clears bit 64 on every row, for example flags 65 becomes 1, so that bit no
                // longer marks custom icons once the link column is filled.
                SqlDatabase7.execSQL("UPDATE App SET flags = flags & ~64");
                SqlDatabase7.execSQL("UPDATE Shortcut SET flags = flags & ~64");
                return UnitResult.INSTANCE;
            case 21:
                ((SqlDatabase) obj).execSQL("ALTER TABLE CustomIcon ADD COLUMN icon_class_name TEXT DEFAULT NULL");
                return UnitResult.INSTANCE;
            case 22:
                SqlDatabase SqlDatabase8 = (SqlDatabase) obj;
                // Indexes the new link columns from case 20, the columns that the ON DELETE SET
                // NULL lookups search.
                SqlDatabase8.execSQL("CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)");
                SqlDatabase8.execSQL("CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)");
                // Deletes every Shortcut row with bit 32 set, such as flags 33 or 96.
                SqlDatabase8.execSQL("DELETE FROM Shortcut WHERE flags & 32 != 0");
                SqlDatabase8.execSQL("DROP TABLE Post");
                SqlDatabase8.execSQL("DROP TABLE VoteOption");
                return UnitResult.INSTANCE;
            case 23:
                SqlDatabase SqlDatabase9 = (SqlDatabase) obj;
                // Removes Survey rows of question type 0 and Activity rows of types 0 and 2 to 6,
                // keeping type 1 and any type above 6.
                SqlDatabase9.execSQL("DELETE FROM Survey WHERE question_type = 0");
                SqlDatabase9.execSQL("DELETE FROM Activity\nWHERE type IN (\n    0,\n    2,\n    3,\n    4,\n    5,\n    6\n)");
                // Keeps only Activity rows whose duration lies from 1 to 86400000 inclusive; a
                // duration of 0 or a negative one is removed too.
                SqlDatabase9.execSQL("DELETE FROM Activity WHERE duration < 1 OR duration > 86400000");
                // Clears bits 256 and 32 (mask 288) on every Purchase; for example flags 289
                // becomes 1.
                SqlDatabase9.execSQL("UPDATE Purchase SET flags = flags & ~(256 | 32)");
                // Every existing App, Shortcut and Widget row gets the section label '#' until the
                // app writes another value.
                SqlDatabase9.execSQL("ALTER TABLE App ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                SqlDatabase9.execSQL("ALTER TABLE Shortcut ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                SqlDatabase9.execSQL("ALTER TABLE Widget ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                return UnitResult.INSTANCE;
            case 24:
                SqlDatabase SqlDatabase10 = (SqlDatabase) obj;
                // Channels move into their own table with a generated internal_id, and the unique
                // index below allows one row for each user, package and channel_id.
                SqlDatabase10.execSQL("CREATE TABLE IF NOT EXISTS NotificationChannel (\n    'internal_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    'user' INTEGER NOT NULL,\n    'package_name' TEXT NOT NULL,\n    'channel_id' TEXT NOT NULL,\n    'parent_channel_id' TEXT,\n    'channel_name' TEXT\n)");
                SqlDatabase10.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel ('user', 'package_name', 'channel_id')");
                // The new notification layout stores a key_hash and a channel_internal_id in place
                // of the key and channel text columns.
                SqlDatabase10.execSQL(kotlin.text.StringsKt.trimIndent(
                        "\n            CREATE TABLE IF NOT EXISTS NotificationTemp(\n                'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                'key_hash' INTEGER NOT NULL,\n                'channel_internal_id' INTEGER NOT NULL,\n                'post_time' INTEGER NOT NULL,\n                'reference_time' INTEGER NOT NULL,\n                'removed_time' INTEGER NOT NULL,\n                'time_zone_offset' INTEGER NOT NULL,\n                'importance' INTEGER NOT NULL,\n                'user_sentiment' INTEGER NOT NULL,\n                'removal_reason' INTEGER NOT NULL,\n                'category' INTEGER NOT NULL,\n                'flags' INTEGER NOT NULL\n            )\n            "));
                SqlDatabase10.execSQL("CREATE INDEX IF NOT EXISTS notification_post_time_index ON NotificationTemp ('post_time')");
                // Builds one channel row per user, package and channel_id. Because of SQLite's
                // bare-column rule with Max, parent_channel_id and channel_name come from the
                // group's most recent notification, and a NULL channel_id is stored as an empty
                // string.
                SqlDatabase10.execSQL("INSERT INTO NotificationChannel (\n    user, package_name, channel_id, parent_channel_id, channel_name\n)\nSELECT\n    user,\n    package,\n    COALESCE(channel_id, ''),\n    parent_channel_id,\n    channel_name\nFROM (\n    SELECT *, Max(post_time)\n    FROM Notification\n    GROUP BY user, package, channel_id\n);");
                // Each notification is joined to its channel by user, package and channel_id, with
                // NULL turned into '' on both sides as above. key_hash is 0 for every migrated
                // row, a NULL sentiment becomes -2, and any category text that matches no entry
                // becomes NONE's int.
                SqlDatabase10.execSQL(kotlin.text.StringsKt.trimIndent(
                        "\n            INSERT INTO NotificationTemp (\n                key_hash,\n                channel_internal_id,\n                post_time,\n                reference_time,\n                removed_time,\n                time_zone_offset,\n                importance,\n                user_sentiment,\n                removal_reason,\n                category,\n                flags\n            )\n            SELECT 0,\n            nc.internal_id,\n            n.post_time,\n            n.reference_time,\n            n.removed_time,\n            n.time_zone_offset,\n            n.importance,\n            COALESCE(n.sentiment, -2),\n            n.removed_reason,\n            CASE n.category\n                " + Lookup.joinToString(NotificationCategory.getEntries(), "\n", null, null, new ActionDispatcher(18), 30) + "\n                ELSE " + NotificationCategory.NONE.getAsInt() + "\n            END,\n            n.flags\n            FROM Notification n, NotificationChannel nc\n            WHERE n.user = nc.user\n                AND n.package = nc.package_name\n                AND COALESCE(n.channel_id, '') = nc.channel_id;\n            "));
                // The old table with its key text is dropped only after the copy, and the new
                // table then takes its name.
                SqlDatabase10.execSQL("DROP TABLE Notification");
                SqlDatabase10.execSQL("ALTER TABLE NotificationTemp RENAME TO Notification");
                // For type 1 only, Activity rows with a duration outside 1 to 10800000 inclusive
                // are removed; case 23 already applied the wider limit to all types.
                SqlDatabase10.execSQL("DELETE FROM Activity\nWHERE type = 1 AND\n    (duration < 1 OR duration > 10800000)");
                return UnitResult.INSTANCE;
            case 25:
                SqlDatabase SqlDatabase11 = (SqlDatabase) obj;
                // SQLite checks a foreign key target only when rows are written, so AppUseSession
                // may be declared before AppUseId exists; deleting an AppUseId row removes its
                // sessions.
                SqlDatabase11.execSQL("CREATE TABLE IF NOT EXISTS AppUseSession (\n    'app_id' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE,\n    'start_time' INTEGER PRIMARY KEY NOT NULL,\n    'duration' INTEGER NOT NULL,\n    'time_zone_offset' INTEGER NOT NULL,\n    'flags' INTEGER NOT NULL\n)");
                SqlDatabase11.execSQL("CREATE TABLE IF NOT EXISTS AppUseId (\n    'internal_id' INTEGER PRIMARY KEY NOT NULL,\n    'package_name' TEXT NOT NULL\n)");
                SqlDatabase11.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId ('package_name')");
                // Survey (as case 26 left it) is dropped here, and its earlier rows are not
                // carried into SurveyResponse.
                SqlDatabase11.execSQL("DROP TABLE IF EXISTS Survey");
                // Responses are keyed only by timestamp, so two responses with the same timestamp
                // cannot both be stored.
                SqlDatabase11.execSQL(
                        "\n                CREATE TABLE IF NOT EXISTS SurveyResponse (\n                    'question_type' TEXT NOT NULL,\n                    'question_text' TEXT NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'response_data' TEXT NOT NULL,\n                    'response_text' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'upload_timestamp' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('timestamp')\n                )\n            ");
                return UnitResult.INSTANCE;
            case 26:
                SqlDatabase SqlDatabase12 = (SqlDatabase) obj;
                // Drops the tables case 25 makes, should they exist already, and restores Survey
                // with its earlier layout, empty; case 25 then runs as the last step.
                SqlDatabase12.execSQL("DROP TABLE IF EXISTS AppUseId");
                SqlDatabase12.execSQL("DROP TABLE IF EXISTS AppUseSession");
                SqlDatabase12.execSQL("DROP TABLE IF EXISTS SurveyResponse");
                // The column list and key match the Survey table that case 17 creates.
                SqlDatabase12.execSQL(
                        "\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");
                return UnitResult.INSTANCE;
            case 27:
                ((SqlDatabase) obj).execSQL("ALTER TABLE AppEntity ADD COLUMN rank INTEGER NOT NULL DEFAULT 0");
                return UnitResult.INSTANCE;
            case 28:
                DialogBuilder DialogBuilder2 = (DialogBuilder) obj;
                // Sets the deep-link check title and a fixed English message that does not come
                // from resources.
                DialogBuilder2.setTitle(DialogBuilder2.context.getText(R.string.deep_links_check_title));
                IntentLauncher.setMessage(DialogBuilder2, "Cannot check that on below Android 12", 6);
                return UnitResult.INSTANCE;
            default:
                // Handles every id not listed above with the same title and a fixed message; an
                // unknown id never throws here, but obj must be a DialogBuilder.
                DialogBuilder DialogBuilder3 = (DialogBuilder) obj;
                DialogBuilder3.setTitle(DialogBuilder3.context.getText(R.string.deep_links_check_title));
                IntentLauncher.setMessage(DialogBuilder3, "UserState is null", 6);
                return UnitResult.INSTANCE;
        }
    }
}
