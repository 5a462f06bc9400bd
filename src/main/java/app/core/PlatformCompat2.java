package app.core;

import android.app.Application;
import android.app.Notification;
import android.app.Person;
import android.app.RemoteAction;
import android.app.job.JobParameters;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.IconCompat;

/**
 * 平台 API 兼容调用
 */
public abstract class PlatformCompat2 {

    /**
     * Handler.createAsync
     *
     * @param looper Looper
     * @return Handler
     */
    public static Handler createAsyncHandler(Looper looper) {
        // Messages on an async handler are not held back by synchronization barriers in the
        // looper's queue.
        return Handler.createAsync(looper);
    }

    /**
     * ViewConfiguration.getScaledHoverSlop
     *
     * @param viewConfiguration 视图配置
     * @return int
     */
    public static int getHoverSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHoverSlop();
    }

    /**
     * Notification.Builder.addPerson
     *
     * @param builder 构建器
     * @param person  人物
     */
    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    /**
     * ViewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent
     *
     * @param viewConfiguration 视图配置
     * @return bool
     */
    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    /**
     * 将语义动作设为无
     *
     * @param builder 构建器
     */
    public static void setNoSemanticAction(Notification.Action.Builder builder) {
        // 0 is SEMANTIC_ACTION_NONE.
        builder.setSemanticAction(0);
    }

    /**
     * TextView.setFirstBaselineToTopHeight
     *
     * @param textView 文本视图
     * @param height   高度
     */
    public static void setFirstBaselineToTop(TextView textView, int height) {
        textView.setFirstBaselineToTopHeight(height);
    }

    /**
     * Person 对象 转换为 PersonCompat
     *
     * @param person 人物
     * @return 人物兼容
     */
    public static PersonCompat fromPerson(Person person) {
        CharSequence name = person.getName();
        // A Person without an icon keeps a null icon instead of being converted.
        IconCompat icon = person.getIcon() != null ? IconCompat.createFromIcon(person.getIcon()) : null;
        String uri = person.getUri();
        String key = person.getKey();
        boolean bot = person.isBot();
        boolean important = person.isImportant();
        PersonCompat compat = new PersonCompat();
        compat.name = name;
        compat.icon = icon;
        compat.uri = uri;
        compat.key = key;
        compat.bot = bot;
        compat.important = important;
        return compat;
    }

    /**
     * PersonCompat 转换为 Person
     *
     * @param person 人物
     * @return Person
     */
    public static Person toPerson(PersonCompat person) {
        // Mirrors fromPerson field by field, so a round trip keeps name, icon, uri, key, bot and
        // important. A null icon is passed to setIcon as null.
        Person.Builder builder = new Person.Builder().setName(person.name);
        IconCompat icon = person.icon;
        return builder.setIcon(icon != null ? icon.toIcon() : null).setUri(person.uri).setKey(person.key).setBot(person.bot).setImportant(person.important).build();
    }

    /**
     * Icon.getUri
     *
     * @param icon 图标
     * @return Uri
     */
    public static Uri getIconUri(Object icon) {
        // Throws ClassCastException if the argument is not an Icon. getUri is valid only for
        // URI-type icons; other types throw IllegalStateException.
        return ((Icon) icon).getUri();
    }

    /**
     * Icon.getResPackage
     *
     * @param icon 图标
     * @return String
     */
    public static String getResourcePackageName(Object icon) {
        // Valid only for resource-type icons; other types throw IllegalStateException.
        return ((Icon) icon).getResPackage();
    }

    /**
     * Icon.getResId
     *
     * @param icon 图标
     * @return int
     */
    public static int getIconResId(Object icon) {
        // Valid only for resource-type icons; other types throw IllegalStateException.
        return ((Icon) icon).getResId();
    }

    /**
     * Icon.getType
     *
     * @param icon 图标
     * @return int
     */
    public static int getIconType(Object icon) {
        // Reads the type without restriction, so callers can check it before using the getters
        // above.
        return ((Icon) icon).getType();
    }

    /**
     * RemoteAction.shouldShowIcon
     *
     * @param action 远程行为
     * @return bool
     */
    public static boolean isIconShown(RemoteAction action) {
        return action.shouldShowIcon();
    }

    /**
     * PackageInfo.getLongVersionCode
     *
     * @param packageInfo 包信息
     * @return long
     */
    public static long getVersionCodeLong(PackageInfo packageInfo) {
        // Includes the major version in the upper 32 bits, unlike the older int versionCode.
        return packageInfo.getLongVersionCode();
    }

    /**
     * Application.getProcessName
     *
     * @return String
     */
    public static String getAppProcessName() {
        return Application.getProcessName();
    }

    /**
     * JobParameters.getNetwork
     *
     * @param jobParameters 任务参数
     */
    public static void getJobNetwork(JobParameters jobParameters) {
        jobParameters.getNetwork();
    }

    /**
     * DisplayCutout.getSafeInsetTop
     *
     * @param displayCutout 显示屏缺口
     * @return int
     */
    public static int getSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    /**
     * DisplayCutout.getSafeInsetBottom
     *
     * @param displayCutout 显示屏缺口
     * @return int
     */
    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    /**
     * DisplayCutout.getSafeInsetLeft
     *
     * @param displayCutout 显示屏缺口
     * @return int
     */
    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    /**
     * DisplayCutout.getSafeInsetRight
     *
     * @param displayCutout 显示屏缺口
     * @return int
     */
    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    /**
     * Handler.createAsync
     *
     * @param looper Looper
     * @return Handler
     */
    public static Handler createHandler(Looper looper) {
        // Same call as createAsyncHandler.
        return Handler.createAsync(looper);
    }

    /**
     * DecimalFormatSymbols.getDigitStrings
     *
     * @param decimalFormatSymbols 十进制格式符号
     * @return String[]
     */
    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    /**
     * AppCompatTextView.getTextMetricsParams
     *
     * @param appCompatTextView 应用兼容文本视图
     * @return PrecomputedText.Params
     */
    public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView appCompatTextView) {
        return appCompatTextView.getTextMetricsParams();
    }
}
