/*
 * Routes a menu item click one of two ways. With the no-argument constructor, the caller must set
 * source to a Method and delegate to its receiver, and the method is invoked reflectively with the
 * item. The wrapper constructor instead passes the item through MenuWrapper.wrap and forwards it
 * to the given listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public Object delegate;
    public Object source;
    public static final Class[] parameterTypes;
    public final byte mode;

    public MenuItemClickHandler() {
        mode = 0;
    }

    static {
        parameterTypes = new Class[]{MenuItem.class};
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (mode) {
            case 0:
                boolean result = false;
                try {
                    // A boolean-returning method decides whether the click is consumed; any other
                    // return type counts as consumed.
                    if (((Method) source).getReturnType() == Boolean.TYPE) {
                        return (Boolean) ((Method) source).invoke(delegate, item);
                    }
                    ((Method) source).invoke(delegate, item);
                    return true;
                } catch (Exception e) {
                    // Any reflective failure, including one thrown by the target method, is
                    // reported and the click is treated as not consumed.
                    LogHelper.report(e);
                    return result;
                }
            default:
                return ((MenuItem.OnMenuItemClickListener) delegate).onMenuItemClick(((MenuWrapper) source).wrap(item));
        }
    }

    public MenuItemClickHandler(MenuWrapper wrapper, MenuItem.OnMenuItemClickListener listener) {
        this.mode = 1;
        this.source = wrapper;
        this.delegate = listener;
    }
}
