/*
 * Read-only iterator over the collection that StringSource.getStrings returns for a source;
 * hasNext and next pass through to it, and remove is refused.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator
    implements Iterator
{

    public StringIterator(StringSource source)
    {
        owner = source;
        delegate = StringSource.getStrings(source).iterator();
    }

    @Override
    public final boolean hasNext()
    {
        return delegate.hasNext();
    }

    @Override
    public final Object next()
    {
        // An element that is not a String throws ClassCastException here.
        return (String)delegate.next();
    }

    @Override
    public final void remove()
    {
        throw new UnsupportedOperationException();
    }

    public final Iterator delegate;
    public final StringSource owner;

}
