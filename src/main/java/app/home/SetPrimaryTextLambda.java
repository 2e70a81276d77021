package app.home;

import android.widget.TextView;

import app.ui.binding.TitleBlockBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetPrimaryTextLambda extends ef.h_2 implements Function2 {
    public final DetailViewModel host;
    public final String text;

    public SetPrimaryTextLambda(DetailViewModel detailViewModel, String str, cf.d_2 continuationImpl) {
        super(2, continuationImpl);
        this.host = detailViewModel;
        this.text = str;
    }

    @Override
    public final cf.d_2 create(Object obj, cf.d_2 continuationImpl) {
        return new SetPrimaryTextLambda(this.host, this.text, continuationImpl);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetPrimaryTextLambda lambda = (SetPrimaryTextLambda) create((yh.z_2) obj, (cf.d_2) obj2);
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
            textView = viewBinding.titleText;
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
