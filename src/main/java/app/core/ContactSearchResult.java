/*
 * Immutable value record for one contact match: its numeric id, display name, encoded lookup key,
 * and whether it came from the work profile. Equality, hashing and the text form all use exactly
 * these four fields.
 */
package app.core;

public final class ContactSearchResult {
    public final long id;
    public final String displayName;
    public final String encodedLookupKey;
    public final boolean fromWorkProfile;

    public ContactSearchResult(long j, String str, String str2, boolean z) {
        this.id = j;
        this.displayName = str;
        this.encodedLookupKey = str2;
        this.fromWorkProfile = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ContactSearchResult)) {
                return false;
            }
            ContactSearchResult contactSearchResult = (ContactSearchResult) obj;
            // Two results are equal only when all four fields match. The name and key are read
            // with equals on this object's fields, so both must be non-null here.
            if (this.id != contactSearchResult.id || !this.displayName.equals(contactSearchResult.displayName) || !this.encodedLookupKey.equals(contactSearchResult.encodedLookupKey) || this.fromWorkProfile != contactSearchResult.fromWorkProfile) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // The hash starts from the id folded to an int, with its high 32 bits XORed into the low
        // ones, times 31. For id 5 that is 155. The name and the key are then mixed in through
        // DialogMessages.combine with 31. Finally 1231 is added for a work-profile contact or 1237
        // otherwise, the same constants Boolean.hashCode uses.
        return (this.fromWorkProfile ? 1231 : 1237) + DialogMessages.combine(this.encodedLookupKey, DialogMessages.combine(this.displayName, ((int) (j ^ (j >>> 32))) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        long j = this.id;
        String str = this.displayName;
        String str2 = this.encodedLookupKey;
        boolean z = this.fromWorkProfile;
        StringBuilder sb = new StringBuilder("ContactSearchResult(id=");
        sb.append(j);
        sb.append(", displayName=");
        sb.append(str);
        sb.append(", encodedLookupKey=");
        sb.append(str2);
        sb.append(", isFromWorkProfile=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
