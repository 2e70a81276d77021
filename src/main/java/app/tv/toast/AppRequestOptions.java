/*
 * Options subclass whose overrides each call the superclass method and cast the returned object to
 * AppRequestOptions, so a chain of option calls keeps this type. Each cast succeeds only while the
 * superclass returns an AppRequestOptions; otherwise a ClassCastException is thrown at that call.
 * AppRequestManager wraps any plain options in this type before storing them, which is what keeps
 * the casts valid for the manager's defaults.
 */
package app.tv.toast;

import cache.CacheStrategy;

import com.bumptech.glide.Priority;

import load.DecodeMode;
import load.OptionKey;

import request.BaseRequestOptions;
import request.RequestOptions;

import scaling.DownsampleMode;

import signature.SignatureKey;

public final class AppRequestOptions extends RequestOptions {

    @Override
    public final BaseRequestOptions l() {
        // Sets P directly and returns this without calling the superclass, so no copy is made and
        // no other option state changes.
        P = true;
        return this;
    }

    @Override
    public final AppRequestOptions apply(BaseRequestOptions options) {
        // Merges the given options through the superclass and keeps the subclass type for further
        // chaining.
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public final BaseRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final Object clone() {
        // clone goes through d_4 rather than Object.clone, so clone and d_4 return the same kind
        // of object.
        return (AppRequestOptions) super.d_4();
    }

    @Override
    public final BaseRequestOptions d_4() {
        return (AppRequestOptions) super.d_4();
    }

    @Override
    public final BaseRequestOptions decode(Class c) {
        return (AppRequestOptions) super.decode(c);
    }

    @Override
    public final BaseRequestOptions f(CacheStrategy strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public final BaseRequestOptions g(DownsampleMode mode) {
        return (AppRequestOptions) super.g(mode);
    }

    @Override
    public final BaseRequestOptions h() {
        return (AppRequestOptions) super.h();
    }

    @Override
    public final BaseRequestOptions i(int i) {
        return (AppRequestOptions) super.i(i);
    }

    @Override
    public final BaseRequestOptions j(DecodeMode mode) {
        return (AppRequestOptions) super.j(mode);
    }

    @Override
    public final BaseRequestOptions m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public final BaseRequestOptions n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public final BaseRequestOptions o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public final BaseRequestOptions t(OptionKey option, Object value) {
        return (AppRequestOptions) super.t(option, value);
    }

    @Override
    public final BaseRequestOptions u(SignatureKey key) {
        return (AppRequestOptions) super.u(key);
    }

    @Override
    public final BaseRequestOptions v() {
        return (AppRequestOptions) super.v();
    }

    @Override
    public final BaseRequestOptions y() {
        return (AppRequestOptions) super.y();
    }
}
