/*
 * Coroutine body that removes the fragment currently held in the host's R.id.container from its
 * child fragment manager. invoke builds a new instance for the given continuation and runs it at
 * once. The body opens a transaction with reordering allowed, then looks up the child by container
 * id. If the container is empty, it returns without committing, so the opened transaction is
 * simply dropped. Otherwise it removes the child and commits. As with any
 * FragmentTransaction.commit, the removal is scheduled rather than applied within this call.
 */
package app.home;

import com.zalsavia.ipflix.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class RemoveChildFragmentLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment host;

    public RemoveChildFragmentLambda(HomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.host = fragment;
    }

    @Override
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        HomeFragment fragment = this.host;
        return new RemoveChildFragmentLambda(fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RemoveChildFragmentLambda) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        Fragment fragment = this.host;
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        // Throws at once if the host has no child fragment manager.
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Reordering must be set before remove and commit for it to affect this transaction.
        transaction.setReorderingAllowed(true);
        // Removes whatever child fragment currently sits in the container
        Fragment fragment2 = fragment.getChildFragmentManager().findFragmentById(R.id.container);
        if (fragment2 == null) {
            return Unit.INSTANCE;
        }
        // Only the one fragment found in the container is removed; other children stay.
        transaction.remove(fragment2);
        transaction.commit();
        return Unit.INSTANCE;
    }
}
