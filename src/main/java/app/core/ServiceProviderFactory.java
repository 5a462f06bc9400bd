/*
 * Provider whose getValue2 builds a different object for each index fixed at construction. The
 * objects include coroutine channels, sub-providers, kotlinx.serialization serializers, component
 * lists, caches, regex patterns and a disk cache. The class keeps no state besides the index, and
 * most branches construct a new object on every call.
 */
package app.core;

import android.os.StatFs;
import android.util.LruCache;
import android.util.Patterns;

import dralalio.launcher.backend.analytics.usage.model.UsageReport;
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer;
import dralalio.launcher.notification.NotificationListener;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.regex.Pattern;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ServiceProviderFactory implements Provider {
    /**
     * Selects the branch in getValue2. Any value outside 0 to 28, negatives included, reaches the
     * default branch.
     */
    public final int index;

    public ServiceProviderFactory(int i) {
        this.index = i;
    }

    @Override // app.core.Provider
    public final Object getValue2() {
        switch (this.index) {
            case 0:
                // Integer.MAX_VALUE is the unlimited capacity for a coroutine Channel, so sends
                // never wait for buffer space despite the SUSPEND policy.
                return kotlinx.coroutines.channels.ChannelKt.Channel(Integer.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
            case 1:
                // Cases 1, 5 and 22 all give IndexedProvider(1), while cases 2, 3 and 4 give
                // indexes 0, 2 and 3.
                return new IndexedProvider(1);
            case 2:
                return new IndexedProvider(0);
            case 3:
                return new IndexedProvider(2);
            case 4:
                return new IndexedProvider(3);
            case 5:
                return new IndexedProvider(1);
            case 6:
                // Map serializer keyed by license kind, with purchase offers as values.
                return new LinkedHashMapSerializer(ProLicenseKind.Companion.serializer(), PurchaseOffer.$serializer.INSTANCE);
            case 7: {
                // enum serializer with serial names for the known constants
                ProLicenseKind[] values = ProLicenseKind.values();
                // Serial names are matched to ProLicenseKind.values() by position: the first
                // constant is written as "lifetime" and the second as "yearly".
                String[] serialNames = {"lifetime", "yearly"};
                Annotation[][] annotations = {null, null};
                EnumDescriptor descriptor = new EnumDescriptor("dralalio.launcher.backend.purchase.stripe.model.ProLicenseType",
                        values.length);
                int position = 0;
                for (ProLicenseKind value : values) {
                    int next = position + 1;
                    String name;
                    // Only positions 0 and 1 have a table entry. A third constant, if one existed,
                    // would fail this bound check, get a null name, and fall back to its Java
                    // name().
                    if (position >= 0 && position < 2) {
                        name = serialNames[position];
                    } else {
                        name = null;
                    }
                    if (name == null) {
                        name = value.name();
                    }
                    descriptor.addElement(name, false);
                    // Both annotation entries are null, so with this table pushAnnotation is never
                    // reached.
                    Annotation[] elementAnnotations = position >= 0 && position < 2 ? annotations[position] : null;
                    if (elementAnnotations != null) {
                        for (Annotation annotation : elementAnnotations) {
                            descriptor.pushAnnotation(annotation);
                        }
                    }
                    position = next;
                }
                // The serializer takes the descriptor built above instead of a default one, so
                // the serial names take effect.
                return new EnumSerializer("dralalio.launcher.backend.purchase.stripe.model.ProLicenseType",
                        values, descriptor);
            }
            case 8:
                return ProLicenseKind.Companion.serializer();
            case 9: {
                // Sorts the lazily loaded primary components, then adds one pair per component.
                // Each pair holds a new FactoryHolder and the ComponentType class key, so the
                // result has as many entries as the sorted list.
                List list = kotlin.collections.CollectionsKt.sortedWith((List) LazyHolder.primaryComponents.getValue(), new SortComparators(29));
                ArrayList arrayList = new ArrayList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    PrimaryComponent component = (PrimaryComponent) list.get(i);
                    FactoryHolder factoryHolder = new FactoryHolder(new IndexedFunction(29), null, 6);
                    kotlin.reflect.KClass typeKey = TypeKeys.forClass(ComponentType.class);
                    arrayList.add(new kotlin.Pair(factoryHolder, typeKey));
                }
                return arrayList;
            }
            case 10: {
                List list = kotlin.collections.CollectionsKt.sortedWith((List) LazyHolder.secondaryComponents.getValue(), new PriorityComparators(0));
                ArrayList arrayList = new ArrayList();
                // any entry here fails the cast
                if (list.size() > 0) {
                    list.get(0).getClass();
                    throw new ClassCastException();
                }
                // With no secondary components, the result is an empty ArrayList.
                return arrayList;
            }
            case 11:
                // Map serializer with string keys and string values.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 12:
                return new SecretActionProvider(new CommandGroup(0, "Secret commands", 0L, 0, 29));
            case 13:
                return new EmptyProvider();
            case 14: {
                Iterator iterator;
                try {
                    // A fixed one-element list holding a new PrimaryComponent. Any Throwable while
                    // building the iterator is rethrown as ServiceConfigurationError, and the
                    // iterator is then copied into a list through a sequence.
                    iterator = Arrays.asList(new PrimaryComponent[]{new PrimaryComponent()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return CoroutineLauncher3.toList(kotlin.sequences.SequencesKt.asSequence(iterator));
            }
            case 15: {
                Iterator iterator;
                try {
                    // Same pattern as case 14, but over an empty array, so the result is an empty
                    // list.
                    iterator = Arrays.asList(new SecondaryComponent[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return CoroutineLauncher3.toList(kotlin.sequences.SequencesKt.asSequence(iterator));
            }
            case 16:
                // The LruCache default sizeOf counts each entry as 1, so this cache holds at most
                // 64 entries.
                return new LruCache(64);
            case 17:
                // Matches a run of one or more whitespace characters, as used for splitting on
                // spaces.
                return Pattern.compile("\\s+");
            case 18:
                // Enum serializer that uses each constant's own name as its serial name.
                return new EnumSerializer("dralalio.launcher.backend.takeout.model.TakeoutRequestError",
                        TakeoutErrorType.values());
            case 19:
                return TakeoutErrorType.Companion.serializer();
            case 20:
                // Polymorphic serializer over the AnnotationTarget base type, with no annotations.
                return new kotlinx.serialization.PolymorphicSerializer(TypeKeys.forClass(AnnotationTarget.class), new Annotation[0]);
            case 21:
                NotificationListener.Companion.getClass();
                NotificationListener notificationListener = NotificationProvider.getInstance();
                boolean z = true;
                // The result is true only when a NotificationListener instance exists and its
                // session is non-null; a missing instance gives false.
                if ((notificationListener != null ? notificationListener.session : null) == null) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 22:
                return new IndexedProvider(1);
            case 23:
                // Cases 23 to 27 each give a list serializer for one UsageReport record kind.
                return new ArrayListSerializer(UsageReport.FeedEntry.$serializer.INSTANCE);
            case 24:
                return new ArrayListSerializer(UsageReport.Launch.$serializer.INSTANCE);
            case 25:
                return new ArrayListSerializer(UsageReport.Notification.$serializer.INSTANCE);
            case 26:
                return new ArrayListSerializer(UsageReport.Activity.$serializer.INSTANCE);
            case 27:
                return new ArrayListSerializer(UsageReport.SurveyResponse.$serializer.INSTANCE);
            case 28:
                CacheBackend cacheBackend = CacheEnvironment.backend;
                DiskCacheDir diskCacheDir = CacheEnvironment.directories.diskCacheDir("coil3_disk_cache");
                // The size starts at 10 MiB and stays there if creating the directory or reading
                // StatFs throws. The exception is swallowed, so a disk cache is still returned.
                long j = 10485760;
                try {
                    File directory = diskCacheDir.getDirectory();
                    // The mkdir result is ignored. StatFs only needs the path to exist, whether or
                    // not this call created it.
                    directory.mkdir();
                    StatFs statFs = new StatFs(directory.getAbsolutePath());
                    // 2% of the volume, kept between 10 MiB and 250 MiB
                    j = CoroutineLauncher3.clamp((long) (0.02d * (statFs.getBlockCountLong() * statFs.getBlockSizeLong())), 10485760L, 262144000);
                } catch (Exception unused) {
                }
                // Example: on a 1 GiB volume, 2% is 21,474,836 bytes, which lies within range. On
                // a 64 GiB volume, 2% is about 1.37 GB, which clamps to 262,144,000 bytes.
                return new DiskCache(j, cacheBackend, diskCacheDir);
            default:
                // Default branch: wraps the platform's web URL pattern in an EmailPattern.
                Pattern WEB_URL = Patterns.WEB_URL;
                return new EmailPattern(WEB_URL);
        }
    }
}
