/*
 * Abstract base for decoding. It stores the format and the namer given at construction, along with
 * a mutable list of tags shared with its subclasses. Subclasses supply the three reads: the value
 * read when no tag is given, the value stored under a tag, and the index of the next element.
 */
package app.core;

import java.util.ArrayList;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;

/**
 * Base of a decoding input that reads values by tag: it keeps the format, the name used for
 * nullable serial names and the stack of tags in use; subclasses say which value a tag reads.
 */
public abstract class TaggedInput {
    public final BackupSettings format;
    public final String nullableSerialNamer;
    /**
     * Starts empty and belongs to this input alone; nothing in this base adds or removes tags, so
     * subclasses manage the list.
     */
    public final ArrayList<String> tags = new ArrayList<>();

    public TaggedInput(BackupSettings format, String nullableSerialNamer) {
        this.format = format;
        this.nullableSerialNamer = nullableSerialNamer;
    }

    /** The value this input reads when no tag is given. */
    public abstract JsonElement getPrimitive();

    /** The value stored under the given tag. */
    public abstract JsonElement resolve(String tag);

    /** The index of the next element of the descriptor to decode. */
    public abstract int indexOf(SerialDescriptor serialDescriptor);
}
