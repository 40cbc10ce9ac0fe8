/*
 * Base filter that answers every query by passing the action id unchanged to the wrapped filter,
 * which must be non-null.
 */
package com.app.download;

public class DelegatingMenuFilter implements MenuFilter{
    private MenuFilter filter;
    public DelegatingMenuFilter(MenuFilter mf){
        this.filter = mf;
    }
    @Override
    public boolean isEnabled(int actionId) {
        return filter.isEnabled(actionId);
    }
}
