/*
 * Wraps a stream and counts down a byte budget in remaining. Every read, skip and available call
 * is clamped to that budget. At zero, reads report end of stream even if the wrapped stream has
 * more. mark saves the budget alongside the wrapped mark, so reset can restore both.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Lets at most 1 MiB be read from the wrapped stream.
 */
public final class LimitedInputStream extends FilterInputStream {
    /**
     * Bytes still allowed; starts at 1048576 and only decreases, except when reset restores a
     * saved value.
     */
    public long remaining;
    /**
     * -1 means no mark has been set; reset refuses to run until mark has stored a real budget.
     */
    public long markedRemaining = -1;

    public LimitedInputStream(InputStream in) {
        super(in);
        // Throws NullPointerException at once if the wrapped stream is null.
        in.getClass();
        remaining =1048576;
    }

    @Override
    public final int available() throws IOException {
        return (int) Math.min(in.available(), remaining);
    }

    // it's okay to mark even if mark isn't supported, as reset won't work
    @Override
    public final synchronized void mark(int readLimit) {
        in.mark(readLimit);
        markedRemaining = remaining;
    }

    @Override
    public final int read() throws IOException {
        if (remaining == 0) {
            return -1;
        } else {
            int result = in.read();
            if (result != -1) {
                --remaining;
            }
            return result;
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (remaining == 0) {
            return -1;
        } else {
            // Clamps the request; for example, len 4096 with 100 remaining asks the wrapped stream
            // for only 100 bytes.
            len = (int) Math.min(len, remaining);
            int result = in.read(b, off, len);
            if (result != -1) {
                remaining -= result;
            }
            return result;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (!in.markSupported()) {
            throw new IOException("Mark not supported");
        }
        if (markedRemaining == -1) {
            throw new IOException("Mark not set");
        }

        in.reset();
        remaining = markedRemaining;
    }

    @Override
    public final long skip(long n) throws IOException {
        n = Math.min(n, remaining);
        // The wrapped stream may skip fewer than n bytes, so only the count it reports is
        // subtracted.
        long skipped = in.skip(n);
        remaining -= skipped;
        return skipped;
    }
}
