/*
 * Four states held by each refresh record and compared in its equals.
 */
package app.refresh;

public enum RefreshStatus {
    Scheduled,
    Running,
    Done,
    Failed
}
