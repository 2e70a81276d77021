/*
 * Builds a call on the given client whose response is a DelegatingHttpResponse over the origin
 * call's e() result, carrying the supplied content in place of the original.
 */
package app.http;

import cd.HttpClient;

import dd.c_2;
import dd.f_2;

import app.movie.Checks;

import io.ktor.utils.io.v_2;

public final class HttpClientCallWrapper extends c_2 {

    public HttpClientCallWrapper(HttpClient httpClient, v_2 content, c_2 origin) {
        super(httpClient);
        Checks.checkNotNullParameter(httpClient, "client");
        this.b = new f_2(this, origin.d());
        this.c = new DelegatingHttpResponse(this, content, origin.e());
    }
}
