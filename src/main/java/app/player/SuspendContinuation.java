/*
 * Holds the suspended state of PlayerController.play between resumptions.
 */
package app.player;

public final class SuspendContinuation extends ef.c_2 {
    public PlayerController L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int state;
    public final PlayerController this$0;

    public SuspendContinuation(PlayerController playerController, cf.d_2 continuation) {
        super(continuation);
        this.this$0 = playerController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object invokeSuspend;
        this.result = obj;
        // Sets the top bit of state, then re-enters play with this same object and a null first
        // argument. A COROUTINE_SUSPENDED result passes up unchanged; any other result is wrapped
        // in ye.l_2.
        this.state |= Integer.MIN_VALUE;
        invokeSuspend = this.this$0.play(null, this);
        if (invokeSuspend == df.a_2.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return new ye.l_2(invokeSuspend);
    }
}
