package app.settings.actions;

import android.text.Html;

import app.movie.Checks;

import app.ui.binding.WebDialogBinding;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import scope.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowAddPlaylistHint extends SuspendLambda implements Function2 {
    public final ScreenModel page;
    public final String js;
    public final String html;

    public final Object invoke(Object obj, Object obj2) {
        return (((ShowAddPlaylistHint) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE));
    }

    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ShowAddPlaylistHint(this.page, this.js, this.html, continuation);
    }

    public final Object invokeSuspend (Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        WebDialogBinding webDialogBinding = (WebDialogBinding) this.page.binding;
        if (webDialogBinding != null) {
            webDialogBinding.webView.evaluateJavascript("loadZer('" + this.js + "');", null);
            webDialogBinding.subtitleText.setText(this.page.getString(com.zalsavia.ipflix.R.string.add_a_playlist));
            webDialogBinding.titleText.setText(Html.fromHtml(this.html));
        } else {
            webDialogBinding = null;
        }
        return webDialogBinding;
    }

    public ShowAddPlaylistHint(ScreenModel screenModel, String str, String str2, Continuation2 continuation) {
        super(2, continuation);
        this.page = screenModel;
        this.js = str;
        this.html = str2;
    }
}
