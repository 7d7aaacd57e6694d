/*
 * Adds a right-side swipe menu to every row of this SwipeRecyclerView, holding one red "删除" item,
 * and turns on item swiping. Tapping a menu item only closes the open menu. The three constructors
 * repeat the same setup, so any change has to be made in each of them.
 */
package com.garlenia.chncpa.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class BaseSwipeRecyclerView : SwipeRecyclerView {

    constructor(context: Context?) : super(context) {
        setSwipeItemMenuEnabled(true)
        // The creator ignores viewType, so every row type gets the same single-item menu on its
        // right side.
        setSwipeMenuCreator { _, rightMenu, viewType ->
            val deleteItem = SwipeMenuItem(this.context).apply {
                setText("删除")
                // MATCH_PARENT makes the menu item fill the full height of the row it is revealed
                // from.
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                setWidth(240)
                setBackgroundColor(Color.parseColor("#EB4343"))
                setTextSize(14)
                setTextColor(Color.WHITE)
            }

            rightMenu.addMenuItem(deleteItem)
        }
        // The listener ignores adapterPosition, so a tap closes the menu and leaves the adapter's
        // data unchanged.
        setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setSwipeItemMenuEnabled(true)
        setSwipeMenuCreator { _, rightMenu, viewType ->
            val deleteItem = SwipeMenuItem(this.context).apply {
                setText("删除")
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                setWidth(240)
                setBackgroundColor(Color.parseColor("#EB4343"))
                setTextSize(14)
                setTextColor(Color.WHITE)
            }

            rightMenu.addMenuItem(deleteItem)
        }
        setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        setSwipeItemMenuEnabled(true)
        setSwipeMenuCreator { _, rightMenu, viewType ->
            val deleteItem = SwipeMenuItem(this.context).apply {
                setText("删除")
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                setWidth(240)
                setBackgroundColor(Color.parseColor("#EB4343"))
                setTextSize(14)
                setTextColor(Color.WHITE)
            }

            rightMenu.addMenuItem(deleteItem)
        }
        setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
        }
    }

}
