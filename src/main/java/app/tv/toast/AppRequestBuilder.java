/*
 * Request builder subclass that forwards each configuration call to RequestBuilder and casts the
 * result back to AppRequestBuilder, so chained calls on a builder from AppRequestManager.as keep
 * this type. Several overrides share one superclass path: apply and A_2 both use A_2, and clone,
 * d_4 and C_2 all use C_2. Each cast succeeds only while the superclass hands back an
 * AppRequestBuilder; otherwise the call throws ClassCastException.
 */
package app.tv.toast;

import android.content.Context;

import cache.CacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import load.OptionKey;

import model.ImageModel;

import request.BaseRequestOptions;
import request.LoadListener;

import scaling.DownsampleMode;

import signature.SignatureKey;

import transition.TransitionSpec;

public final class AppRequestBuilder extends RequestBuilder {

    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final BaseRequestOptions l() {
        // Sets P on this builder and returns it directly, skipping the superclass override and any
        // copy.
        P = true;
        return this;
    }

    @Override
    public final RequestBuilder load(String s) {
        // String and ImageModel models both go through G, so the two load paths differ only in the
        // model type passed.
        return (AppRequestBuilder) G(s);
    }

    @Override
    public final RequestBuilder F(ImageModel url) {
        return (AppRequestBuilder) G(url);
    }

    @Override
    public final RequestBuilder A_2(BaseRequestOptions options) {
        return (AppRequestBuilder) super.A_2(options);
    }

    @Override
    public final RequestBuilder C_2() {
        return (AppRequestBuilder) super.C_2();
    }

    @Override
    public final RequestBuilder I(TransitionSpec transition) {
        return (AppRequestBuilder) super.I(transition);
    }

    @Override
    public final BaseRequestOptions apply(BaseRequestOptions options) {
        // Routed to A_2 instead of the superclass apply, so applying options behaves the same
        // whichever of the two names the caller uses.
        return (AppRequestBuilder) super.A_2(options);
    }

    @Override
    public final Object clone() {
        // Both clone and d_4 end in C_2 and return the same kind of copy as that method.
        return (AppRequestBuilder) super.C_2();
    }

    @Override
    public final BaseRequestOptions d_4() {
        return (AppRequestBuilder) super.C_2();
    }

    @Override
    public final BaseRequestOptions decode(Class c) {
        return (AppRequestBuilder) super.decode(c);
    }

    @Override
    public final BaseRequestOptions f(CacheStrategy strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public final BaseRequestOptions g(DownsampleMode mode) {
        return (AppRequestBuilder) super.g(mode);
    }

    @Override
    public final BaseRequestOptions i(int i) {
        return (AppRequestBuilder) super.i(i);
    }

    @Override
    public final BaseRequestOptions m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public final BaseRequestOptions n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public final BaseRequestOptions o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public final BaseRequestOptions t(OptionKey option, Object value) {
        return (AppRequestBuilder) super.t(option, value);
    }

    @Override
    public final BaseRequestOptions u(SignatureKey key) {
        return (AppRequestBuilder) super.u(key);
    }

    @Override
    public final BaseRequestOptions v() {
        return (AppRequestBuilder) super.v();
    }

    @Override
    public final BaseRequestOptions y() {
        return (AppRequestBuilder) super.y();
    }

    @Override
    public final RequestBuilder z(LoadListener listener) {
        // Attaches the listener through the superclass and keeps the subclass type for chaining.
        return (AppRequestBuilder) super.z(listener);
    }
}
