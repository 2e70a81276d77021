/*
 * Wraps an existing HttpResponse and substitutes its own call and content while passing everything
 * else through. The constructor stores the call, the new content and the wrapped response.
 * Overrides a, e, g, h and i ask the wrapped response again on every call, while b, c and d return
 * fields fixed at construction.
 */
package app.http;

import cf.i_2;

import app.movie.Checks;

import dd.c_2;

import io.ktor.utils.io.v_2;
import io.ktor.utils.io.y_2;

import pd.HttpResponse;

import rd.p_2;
import rd.w_2;
import rd.x_2;

import yd.b_2;

public final class DelegatingHttpResponse extends HttpResponse {
    public final c_2 call;
    public final y_2 content;
    public final HttpResponse response;
    public final i_2 coroutineContext;

    public DelegatingHttpResponse(c_2 call, v_2 content, HttpResponse httpResponse) {
        super();
        Checks.checkNotNullParameter(call, "call");
        this.call = call;
        this.content = content;
        this.response = httpResponse;
        // This value is read once here, so b() keeps returning it even if the wrapped response
        // later reports something else. A null httpResponse throws NullPointerException here,
        // because only call is null-checked above.
        this.coroutineContext = httpResponse.b();
    }

    @Override
    public final p_2 a() {
        return this.response.a();
    }

    @Override
    public final i_2 b() {
        return this.coroutineContext;
    }

    @Override
    public final c_2 c() {
        return this.call;
    }

    @Override
    public final y_2 d() {
        return this.content;
    }

    @Override
    public final b_2 e() {
        return this.response.e();
    }

    @Override
    public final b_2 g() {
        return this.response.g();
    }

    @Override
    public final x_2 h() {
        return this.response.h();
    }

    @Override
    public final w_2 i() {
        return this.response.i();
    }
}
