/*
 * Request manager that hands out AppRequestBuilder instances and stores its default options as
 * AppRequestOptions, so both builder chains and option chains keep the app subclasses.
 */
package app.tv.toast;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import request.RequestOptions;

public final class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class cls) {
        // Every builder is built with this manager's glide and context and the requested transcode
        // class.
        return new AppRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        // Options that are already the subclass are stored as they are; any other options are
        // applied onto a fresh AppRequestOptions, so the stored value always has the subclass
        // type.
        if(options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        }
        else{
            super.setRequestOptions(new AppRequestOptions().apply(options));
        }
    }

    @Override
    public final RequestBuilder m() {
        // The cast succeeds only when the superclass result is an AppRequestBuilder.
        return (AppRequestBuilder) super.m();
    }

    @Override
    public final RequestBuilder n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public final RequestBuilder load(String s) {
        return (AppRequestBuilder) super.load(s);
    }
}
