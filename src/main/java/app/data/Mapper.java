package app.data;

import app.movie.ProviderAccount;
import continuation.Continuation2;

public interface Mapper {
    public Object map(ProviderAccount providerAccount, Continuation2 continuation);
}
