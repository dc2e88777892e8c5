/*
 * Base for a chain of checks run in order, where the first failing check runs its whenFalse and
 * stops the rest.
 */
package com.dorsaza.ticketing.iso.persistence;

public abstract class AbstractChain {

    protected AbstractChain nexChain;

    public AbstractChain getNexChain() {
        return nexChain;
    }

    /**
     * Returns the link just attached, so a.setNexChain(b).setNexChain(c) builds a, b, c.
     */
    public AbstractChain setNexChain(AbstractChain nexChain) {
        this.nexChain = nexChain;
        return this.nexChain;
    }

    public void excute() {

        if(!check()) {  // on failure, stop the chain
            whenFalse();
        }
        else if(getNexChain() != null) {    // on success, go to next chain
            getNexChain().excute();
        }
    }

    protected abstract boolean check();
    protected abstract void whenFalse();
}
