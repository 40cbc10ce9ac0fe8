/*
 * Wraps another filter and reports one chosen action id as disabled while every other id gets the
 * wrapped filter's answer; MenuController uses it for id 6.
 */
package com.app.download;

class ExcludingMenuFilter extends DelegatingMenuFilter {
    private int excludedId;
    public ExcludingMenuFilter(MenuFilter mf, int excluding) {
        super(mf);
        this.excludedId = excluding;
    }

    @Override
    public boolean isEnabled(int actionId) {
        if (actionId == excludedId){
            return false;
        }
        return super.isEnabled(actionId);
    }
}
