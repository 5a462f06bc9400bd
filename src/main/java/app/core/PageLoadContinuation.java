/*
 * Holds the suspended state of PageRepository.load: the cache key, request source and pages
 * survive in fields between resumptions.
 */
package app.core;

import dralalio.launcher.util.exception.HttpException;

import java.util.List;

public final class PageLoadContinuation extends Continuation {
    public String cacheKey;
    public RequestBody source;
    public List pages;
    public int state;
    public Object result;
    public final PageRepository owner;

    public PageLoadContinuation(PageRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the top bit marks a resumption under the Kotlin coroutine state-machine
        // convention. load is re-entered with null because its real inputs are kept in this
        // object.
        this.state |= 0x80000000;
        return this.owner.load(null, this);
    }
}
