/*
 * Declares four phases, Pending, Ignored, Success and Failed, in ordinal order.
 */
package app.refresh;

public enum RefreshPhase {
    Pending,
    Ignored,
    Success,
    Failed
}
