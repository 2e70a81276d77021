/*
 * Byte array body that also carries a Function0 provider. A null provider is rejected before it is
 * stored, while bytes and the optional length go to ByteArrayBody.
 */
package app.net.multipart;

import app.movie.Checks;

import kotlin.jvm.functions.Function0;

public final class ProviderByteArrayBody extends ByteArrayBody {
    public final Function0 provider;

    public ProviderByteArrayBody(byte[] bytes, Function0 provider, Long contentLength) {
        super(bytes, contentLength);
        Checks.checkNotNullParameter(provider, "provider");
        this.provider = provider;
    }
}
