package app.core;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * Routes a value by kind: 0 takes a Configuration, 1 an Intent, anything else HomeData.
 */
public final class EventDispatcher implements Listener {
    public final int kind;
    public final Object target;

    public EventDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        if (this.kind == 0) {
            // The casts check the value type for each kind even though the value itself is unused
            // here.
            Configuration configuration = (Configuration) value;
            ((ActivityHolder) this.target).helper.refresh();
        } else if (this.kind == 1) {
            Intent intent = (Intent) value;
            ((ActivityHolder) this.target).helper.refresh();
        } else {
            // The target must implement both HomeDataSource and HomeDataListener.
            HomeData data = (HomeData) value;
            ((HomeDataListener) ((HomeDataSource) this.target)).onHomeData(data);
        }
    }
}
