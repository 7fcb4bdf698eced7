/* Stand-in for ktor-io's shrunk byte channel m_2 (the shrunk name is not in the served ktor-io): only the members this app calls.
   It is the served io.ktor.utils.io.ByteBufferChannel under this name. */
package io.ktor.utils.io;

import io.ktor.utils.io.internal.ObjectPoolKt;

public class m_2 extends ByteBufferChannel implements r_2, n_2 {
    private static final int RESERVED_SIZE = 8;

    public m_2(boolean autoFlush) {
        super(autoFlush, ObjectPoolKt.getBufferObjectPool(), RESERVED_SIZE);
    }
}
