/* Stand-in for the Moloco SDK's internal m_2, a holder of loose value slots built with a kind and a flag (the SDK is not served): only the members this app calls. */
package com.moloco.sdk.acm.eventprocessing;

public final class m_2 {
    /** Slots the app fills and reads itself; each starts out null. */
    public Object b;
    public Object c_3;
    public Object d;
    public Object e_3;
    public Object f_3;
    public Object g;

    private final int kind;
    private final boolean flag;

    public m_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
