/*
 * Holds one immutable purchase record whose status lives in a flags bit field. The status checks
 * combine bits 1, 2, 8, 16, 128 and 1024 with an artifact-name prefix test. copy builds variants
 * field by field under a mask, and equals and hashCode cover all six fields.
 */
package app.core;

public final class PurchaseEntry implements PurchaseInfo {
    public final String artifactId;
    public final String classifier;
    public final int flags;
    public final String groupId;
    public final long lastModified;
    public final String sourceFile;

    public PurchaseEntry(String groupId, String artifactId, long lastModified, String sourceFile, String classifier,
            int flags) {
        this.groupId = groupId;
        this.artifactId = artifactId;
        this.lastModified = lastModified;
        this.sourceFile = sourceFile;
        this.classifier = classifier;
        this.flags = flags;
    }

    // A set bit in mask keeps the entry's own value for that field
    public static PurchaseEntry copy(PurchaseEntry entry, String artifactId, long lastModified, String sourceFile,
            int flags, int mask) {
        // groupId and classifier are always taken from the entry. With mask 0x26 (bits 2, 4 and
        // 0x20), only sourceFile comes from the arguments.
        String newGroupId = entry.groupId;
        String newArtifactId = (mask & 2) != 0 ? entry.artifactId : artifactId;
        long newLastModified = (mask & 4) != 0 ? entry.lastModified : lastModified;
        String newSourceFile = (mask & 8) != 0 ? entry.sourceFile : sourceFile;
        String newClassifier = entry.classifier;
        int newFlags = (mask & 0x20) != 0 ? entry.flags : flags;
        return new PurchaseEntry(newGroupId, newArtifactId, newLastModified, newSourceFile, newClassifier, newFlags);
    }

    @Override
    public final boolean hasFlag2() {
        // Checks bit 2 alone; other bits are ignored.
        return (this.flags & 2) == 2;
    }

    @Override
    public final String getGroupId() {
        return this.groupId;
    }

    @Override
    public final String getArtifactId() {
        return this.artifactId;
    }

    @Override
    public final long getLastModified() {
        return this.lastModified;
    }

    @Override
    public final String getSourceFile() {
        return this.sourceFile;
    }

    public final boolean isActiveWithoutFlag2() {
        if (hasFlag2() || (this.flags & 16) == 16) {
            return false;
        }
        // Needs both bit 1 and bit 1024 and a non-test entry. Flags 1025 with artifactId "sku"
        // give true, while 1027 is rejected above because bit 2 is set.
        if ((this.flags & 1) != 1 || (this.flags & 1024) != 1024 || isTest()) {
            return false;
        }
        return true;
    }

    public final boolean isVoided() {
        return (this.flags & 8) == 8;
    }

    public final boolean isActiveWithFlag2() {
        // Unlike the check above, bit 16 is not consulted here and voided entries are rejected.
        // Flags 1027 for a non-test entry give true.
        if (isVoided() || (this.flags & 1024) != 1024) {
            return false;
        }
        if (!hasFlag2()) {
            return false;
        }
        if ((this.flags & 1) == 1) {
            return !isTest();
        }
        return false;
    }

    public final boolean isTest() {
        // The prefix match on artifactId is case-sensitive, so "Test1" is not treated as a test
        // entry.
        return (this.flags & 128) == 128 || kotlin.text.StringsKt.startsWith(this.artifactId, "test", false);
    }

    @Override
    public final String describe() {
        String description = EntryFormatter.format(this);
        String flagsText = DialogMessageFactory.flagsToString(this.flags);
        // Appends the decoded flags, and marks voided entries, after the shared formatter's text.
        return description + "\nflags: " + flagsText + (isVoided() ? " (Voided)" : "");
    }

    @Override
    public final String toString() {
        String flagsText = DialogMessageFactory.flagsToString(this.flags);
        return "Pe(s='" + this.artifactId + "', f=" + flagsText + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseEntry)) {
            return false;
        }
        PurchaseEntry other = (PurchaseEntry) obj;
        // String fields use null-safe comparisons; lastModified and flags are compared exactly.
        if (!Objects2.areEqual(this.groupId, other.groupId) || !Objects2.areEqual(this.artifactId, other.artifactId)) {
            return false;
        }
        if (this.lastModified != other.lastModified) {
            return false;
        }
        if (!Objects2.areEqual(this.sourceFile, other.sourceFile) || !Objects2.areEqual(this.classifier, other.classifier) || this.flags != other.flags) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // groupId is dereferenced directly, so hashing requires a non-null groupId; only
        // classifier is null-checked here.
        int result = this.groupId.hashCode() * 31;
        result = DialogMessages.mixHash(this.artifactId, result, 31);
        long modified = this.lastModified;
        // The long is folded to an int by xoring its high and low halves before mixing.
        result = DialogMessages.mixHash(this.sourceFile, (result + (int) (modified ^ modified >>> 32)) * 31, 31);
        String classifier = this.classifier;
        return (result + (classifier == null ? 0 : classifier.hashCode())) * 31 + this.flags;
    }
}
