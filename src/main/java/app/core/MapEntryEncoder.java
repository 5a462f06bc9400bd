/*
 * Encoder whose behaviour is chosen by an integer id: id 1 writes a map entry's key and value as
 * two fields, and every other id fails with an EncodingException.
 */
package app.core;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements Encoder2 {
  public final int classId;

  public MapEntryEncoder(int i) {
    this.classId = i;
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    switch (this.classId) {
      case 0:
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
      // Both parts are written through the context as they are, so the context decides how each is
      // encoded.
      case 1:
        Map.Entry entry = (Map.Entry) obj;
        FieldWriter objectEncoderContext = (FieldWriter) obj2;
        objectEncoderContext.add(MapEntryFields.KEY, entry.getKey());
        objectEncoderContext.add(MapEntryFields.VALUE, entry.getValue());
        return;
      // Unknown ids fail the same way as id 0, naming the type of the object being encoded.
      default:
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
  }
}
