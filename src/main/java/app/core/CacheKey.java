/*
 * Value key that bundles a payload, a media item, an extra object and six numeric fields, compared
 * field by field so that it can be used as a key in a hash map or set.
 */
package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;

import java.util.Arrays;

public final class CacheKey {
   static {
      for (int i = 0; i <= 6; i++) {
         Util.intToStringMaxRadix(i);
      }
   }

   public final int count;
   public final long endTime;
   public final int flags;
   public final Object payload;
   public final Object extra;
   public final MediaItem source;
   public final long startTime;
   public final int type;
   public final int width;

   public CacheKey(Object payload, int type, MediaItem source, Object extra, int width, long startTime, long endTime, int flags, int count) {
      this.payload = payload;
      this.type = type;
      this.source = source;
      this.extra = extra;
      this.width = width;
      this.startTime = startTime;
      this.endTime = endTime;
      this.flags = flags;
      this.count = count;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null || CacheKey.class != o.getClass()) {
         return false;
      }

      CacheKey other = (CacheKey)o;
      // The cheap primitive comparisons run first, so the three object fields reach
      // ObjectUtils.areEqual only when all six numbers match.
      return this.type == other.type && this.width == other.width && this.startTime == other.startTime && this.endTime == other.endTime && this.flags == other.flags && this.count == other.count && ObjectUtils.areEqual(this.source, other.source) && ObjectUtils.areEqual(this.payload, other.payload) && ObjectUtils.areEqual(this.extra, other.extra);
   }

   @Override
   public final int hashCode() {
      // Hashes the same nine fields that equals compares, so equal keys give equal hashes;
      // primitives are boxed into the array, so type 2 becomes Integer 2 and startTime 5 becomes
      // Long 5.
      return Arrays.hashCode(new Object[]{this.payload, this.type, this.source, this.extra, this.width, this.startTime, this.endTime, this.flags, this.count});
   }
}
