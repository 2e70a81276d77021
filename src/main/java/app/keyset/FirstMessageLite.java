/*
 * Builder for FirstMessage, started from FirstMessage's default instance;
 * getDefaultInstanceForType hands back that same seed, and clone delegates to the inherited e_4.
 */
package app.keyset;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.c1_2;

public final class FirstMessageLite extends GeneratedMessageLite.Builder
  implements c1_2
{

  public FirstMessageLite()
  {
    super(FirstMessage.getDefaultInstance());
  }

  @Override
  public final Object clone()
  {
    return e_4();
  }

  @Override
  public final GeneratedMessageLite getDefaultInstanceForType()
  {
    return defaultInstance;
  }
}
