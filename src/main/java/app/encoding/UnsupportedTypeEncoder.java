/*
 * Every call to a throws an EncodingException naming the value's canonical class, and a null value
 * throws NullPointerException instead.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
  @Override
  public final void a(Object value, Object context) {
    throw new EncodingException(
        "Couldn't find encoder for type " + value.getClass().getCanonicalName());
  }
}
