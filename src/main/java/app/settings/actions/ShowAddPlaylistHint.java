/*
 * A two-argument suspend lambda, run with a CoroutineScope, that fills in a web dialog. It calls
 * the web view's loadZer script with the captured js string, sets the subtitle from a string
 * resource, and sets the title from html parsed as markup. When the dialog has no binding, nothing
 * is touched and null is returned; otherwise the binding itself is the result.
 */
package app.settings.actions;

import android.text.Html;

import app.movie.Checks;

import app.ui.binding.WebDialogBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowAddPlaylistHint extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QrCodePlaylistDialog page;
    public final String js;
    public final String html;

    public final Object invoke(Object obj, Object obj2) {
        return (((ShowAddPlaylistHint) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE));
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowAddPlaylistHint(this.page, this.js, this.html, continuation);
    }

    public final Object invokeSuspend (Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        WebDialogBinding webDialogBinding = (WebDialogBinding) this.page.getBinding();
        if (webDialogBinding != null) {
            // js is placed between single quotes unchanged. For the script to receive it as a
            // single string argument, it must contain no single quote or backslash. No result
            // callback is passed, so the script's return value is not read.
            webDialogBinding.webView.evaluateJavascript("loadZer('" + this.js + "');", null);
            webDialogBinding.subtitleText.setText(this.page.getString(com.zalsavia.ipflix.R.string.add_a_playlist));
            // Html.fromHtml turns tags in html into styled text, so they format the title rather
            // than appearing literally.
            webDialogBinding.titleText.setText(Html.fromHtml(this.html));
        } else {
            webDialogBinding = null;
        }
        return webDialogBinding;
    }

    public ShowAddPlaylistHint(QrCodePlaylistDialog screenModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.page = screenModel;
        this.js = str;
        this.html = str2;
    }
}
