/*
 * Passes a value to the context's e method as a String when kind is 0, and otherwise to its f
 * method as an unboxed boolean. A wrong type throws ClassCastException, and a null Boolean throws
 * NullPointerException.
 */
package app.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveValueEncoder implements ValueEncoder {
  // 0 encodes a String, anything else a Boolean
  public final int kind;

  public PrimitiveValueEncoder(int kind) {
    this.kind = kind;
  }

  @Override
  public final void a(Object value, Object context) throws IOException {
    switch(kind){
      case 0:
        ((ValueEncoderContext) context).e((String) value);
        break;
      default:
          ((ValueEncoderContext) context).f(((Boolean) value).booleanValue());
          break;
    }
  }
}
