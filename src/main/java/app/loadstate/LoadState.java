/*
 * Lists four load states: Complete, Loading, Fail and End.
 */
package app.loadstate;

public enum LoadState {
    Complete,
    Loading,
    Fail,
    End
}
