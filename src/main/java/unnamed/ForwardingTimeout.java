/*
 * Passes every timeout operation to a wrapped TimeoutBase, so all state read or changed is the
 * delegate's, and each call returns whatever the delegate returns.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends TimeoutBase
{

    /**
     * Public and reassignable, so later calls can be sent to a different timeout.
     */
    public TimeoutBase delegate;

    /**
     * Rejects a null delegate at construction, so later calls never forward to null.
     */
    public ForwardingTimeout(TimeoutBase timeout)
    {
        if (timeout == null)
        {
            throw new NullPointerException("delegate == null");
        } else
        {
            delegate = timeout;
            return;
        }
    }

    @Override
    public final TimeoutBase clearTimeout()
    {
        return delegate.clearTimeout();
    }

    @Override
    public final TimeoutBase clearDeadline()
    {
        return delegate.clearDeadline();
    }

    @Override
    public final long getDeadline()
    {
        return delegate.getDeadline();
    }

    @Override
    public final TimeoutBase setDeadline(long j)
    {
        return delegate.setDeadline(j);
    }

    @Override
    public final boolean hasDeadline()
    {
        return delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached()
        throws InterruptedIOException
    {
        delegate.throwIfReached();
    }

    /**
     * Checks the unit for null here before forwarding.
     */
    @Override
    public final TimeoutBase timeout(long l, TimeUnit timeunit)
    {
        if (timeunit == null)
        {
            throw new NullPointerException("unit == null");
        } else
        {
            return delegate.timeout(l, timeunit);
        }
    }
}
