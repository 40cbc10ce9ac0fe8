/*
 * Restricts menus to actions 1, 2, 4, 5 and 6, deferring to the wrapped filter for those; action 3
 * and any other id are always disabled.
 */
package com.app.download;

class PrimaryMenuFilter extends DelegatingMenuFilter{
    public PrimaryMenuFilter(MenuFilter filter) {
        super(filter);
    }
    @Override
    public boolean isEnabled(int action) {
        switch (action){
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
                return super.isEnabled(action);
            default:
                return false;
        }
    }
}
