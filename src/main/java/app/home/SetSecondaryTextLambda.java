package app.home;

import android.widget.TextView;

import app.ui.binding.TitleBlockBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetSecondaryTextLambda extends ef.h_2 implements Function2 {
    public final DetailViewModel host;
    public final String text;

    public SetSecondaryTextLambda(DetailViewModel detailViewModel, String str, cf.d_2 continuationImpl) {
        super(2, continuationImpl);
        this.host = detailViewModel;
        this.text = str;
    }

    @Override
    public final cf.d_2 create(Object obj, cf.d_2 continuationImpl) {
        return new SetSecondaryTextLambda(this.host, this.text, continuationImpl);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetSecondaryTextLambda lambda = (SetSecondaryTextLambda) create((yh.z_2) obj, (cf.d_2) obj2);
        Unit uThis = Unit.INSTANCE;
        lambda.invokeSuspend(uThis);
        return uThis;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TextView textView;
        df.a_2 coroutineSingletons = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(obj);
        TitleBlockBaseBinding viewBinding = (TitleBlockBaseBinding) this.host.binding;
        if (viewBinding != null) {
            textView = viewBinding.subtitleText;
        }
        else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(this.text);
        }
        return Unit.INSTANCE;
    }
}
