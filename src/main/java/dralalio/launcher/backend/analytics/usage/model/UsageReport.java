/*
 * Serializes usage report rows with kotlinx.serialization. Each row kind is a thin Row subclass
 * that holds an Object array, with a $serializer singleton passing RowSerializer its serial name
 * and column list. RowSerializer builds the descriptor from that list and reads or writes the
 * array column by column. Values move by column index, so a row's array must follow its
 * serializer's column order.
 */
package dralalio.launcher.backend.analytics.usage.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

// Rows of an uploaded usage report; each row keeps its values in column order (String or Long).
public final class UsageReport {
    public static class Row {
        /**
         * Index i holds column i: a String for a $-suffixed column and any Number otherwise, while
         * decoded rows hold Long.
         */
        public final Object[] values;

        public Row(Object[] values) {
            this.values = values;
        }
    }

    /** Serializes a row kind: names ending in '$' are text columns, the others numbers. */
    abstract static class RowSerializer implements GeneratedSerializer {
        private final String[] columns;
        private final SerialDescriptor descriptor;

        RowSerializer(String name, String... columns) {
            this.columns = columns;
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor(name, this, columns.length);
            // Every column is added as a required element under its name with the $ removed, e.g.
            // packageName$ becomes packageName.
            for (String c : columns) d.addElement(c.replace("$", ""), false);
            descriptor = d;
        }

        abstract Row create(Object[] values);

        private boolean text(int i) {
            // Reads the $ marker from the raw column name, since the descriptor only holds the
            // cleaned names.
            return columns[i].endsWith("$");
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] out = new KSerializer[columns.length];
            // Gives one child serializer per column in descriptor order, String for text columns
            // and Long for all others.
            for (int i = 0; i < out.length; i++) out[i] = text(i) ? StringSerializer.INSTANCE : LongSerializer.INSTANCE;
            return out;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Row types take no type parameters, so there are no serializers to give.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            Object[] values = ((Row) value).values;
            CompositeEncoder out = encoder.beginStructure(descriptor);
            for (int i = 0; i < columns.length; i++) {
                // Columns are written in index order; a text slot must hold a String and a numeric
                // slot any Number widened by longValue, e.g. Integer 3 is written as 3L.
                if (text(i)) out.encodeStringElement(descriptor, i, (String) values[i]);
                else out.encodeLongElement(descriptor, i, ((Number) values[i]).longValue());
            }
            out.endStructure(descriptor);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object[] values = new Object[columns.length];
            CompositeDecoder in = decoder.beginStructure(descriptor);
            // Elements are taken in whatever order the decoder yields them and stored by index,
            // and columns missing from the input stay null.
            for (int i; (i = in.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
                // Any other negative index, such as the unknown-name code, or an index past the
                // last column ends decoding with UnknownFieldException.
                if (i < 0 || i >= columns.length) throw new kotlinx.serialization.UnknownFieldException(i);
                values[i] = text(i) ? in.decodeStringElement(descriptor, i) : (Object) in.decodeLongElement(descriptor, i);
            }
            in.endStructure(descriptor);
            // The subclass's create wraps the filled array in the matching Row type.
            return create(values);
        }
    }

    /**
     * Package and class prefix that starts each row kind's serial name.
     */
    private static final String P = "dralalio.launcher.backend.analytics.usage.model.UsageReport.";

    public static final class FeedEntry extends Row {
        public FeedEntry(Object[] values) { super(values); }

        public static final class $serializer extends RowSerializer {
            public static final $serializer INSTANCE = new $serializer();
            /**
             * All six FeedEntry columns are numeric.
             */
            private $serializer() { super(P + "FeedEntry", "id", "type", "itemId", "itemType", "itemIndex", "flags"); }
            Row create(Object[] values) { return new FeedEntry(values); }
        }
    }

    public static final class Launch extends Row {
        public Launch(Object[] values) { super(values); }

        public static final class $serializer extends RowSerializer {
            public static final $serializer INSTANCE = new $serializer();
            /**
             * Only packageName is text; e.g. values pkg, 1000, 50, 3600 and 0 map to packageName,
             * startTime, duration, timeZoneOffset and flags in that order.
             */
            private $serializer() { super(P + "Launch", "packageName$", "startTime", "duration", "timeZoneOffset", "flags"); }
            Row create(Object[] values) { return new Launch(values); }
        }
    }

    public static final class Notification extends Row {
        public Notification(Object[] values) { super(values); }

        public static final class $serializer extends RowSerializer {
            public static final $serializer INSTANCE = new $serializer();
            /**
             * All six columns are numeric, with keyHash at index 0 and importance last.
             */
            private $serializer() { super(P + "Notification", "keyHash", "postTime", "referenceTime", "removedTime", "timeZoneOffset", "importance"); }
            Row create(Object[] values) { return new Notification(values); }
        }
    }

    public static final class Activity extends Row {
        public Activity(Object[] values) { super(values); }

        public static final class $serializer extends RowSerializer {
            public static final $serializer INSTANCE = new $serializer();
            /**
             * Same layout as Launch, except that column 0 is a numeric type instead of a package
             * name.
             */
            private $serializer() { super(P + "Activity", "type", "startTime", "duration", "timeZoneOffset", "flags"); }
            Row create(Object[] values) { return new Activity(values); }
        }
    }

    public static final class SurveyResponse extends Row {
        public SurveyResponse(Object[] values) { super(values); }

        public static final class $serializer extends RowSerializer {
            public static final $serializer INSTANCE = new $serializer();
            /**
             * Five text columns are followed by two numeric ones, and this order sets both the
             * array layout and the element indices.
             */
            private $serializer() { super(P + "SurveyResponse", "questionType$", "questionText$", "questionReference$", "responseData$", "responseText$", "timestamp", "timeZoneOffset"); }
            Row create(Object[] values) { return new SurveyResponse(values); }
        }
    }
}
