// Stand-in for the baoyz SwipeMenuListView library (not served by Maven Central): a list whose rows show a menu
// when swiped to the left, built on the app's own SwipeMenuHelper.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.daldemex.module.widget.swipemenu.SwipeMenuHelper;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final SwipeMenuHelper helper = new SwipeMenuHelper() {
        @Override
        protected com.daldemex.module.widget.swipemenu.SwipeMenu newMenu(Context context) {
            return new SwipeMenu(context);
        }
    };

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : helper.wrap(adapter));
    }

    public void setMenuCreator(final SwipeMenuCreator creator) {
        helper.setCreator(new com.daldemex.module.widget.swipemenu.SwipeMenuCreator() {
            @Override
            public void create(com.daldemex.module.widget.swipemenu.SwipeMenu menu) {
                creator.create((SwipeMenu) menu);
            }
        });
    }

    public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
        helper.setOnClick(new SwipeMenuHelper.OnClick() {
            @Override
            public void onClick(int position, com.daldemex.module.widget.swipemenu.SwipeMenu menu, int index) {
                // The boolean that the listener returns is dropped in this stub, unlike the
                // library, where returning false makes the open menu close.
                listener.onMenuItemClick(position, (SwipeMenu) menu, index);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return helper.onTouch(this, ev) || super.onTouchEvent(ev);
    }
}
