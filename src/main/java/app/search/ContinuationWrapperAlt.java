/*
 * Saves the result and label of a suspended UniqueIdFilter.emit and re-enters it through
 * emit(null, this) when resumed.
 */
package app.search;

// Continuation state for UniqueIdFilter.emit.
public final class ContinuationWrapperAlt extends ef.c_2 {

    public Object result;
    public int label;
    public final UniqueIdFilter owner;

    public ContinuationWrapperAlt(UniqueIdFilter uniqueIdFilter, cf.d_2 continuation) {
        super(continuation);
        this.owner = uniqueIdFilter;
    }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting just the sign bit keeps any lower label bits unchanged.
      this.label |= Integer.MIN_VALUE;
      return owner.emit(null, this);
   }
}
