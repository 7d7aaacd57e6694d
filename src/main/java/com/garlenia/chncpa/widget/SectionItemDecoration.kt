/*
 * Draws grouped section headers above the items of a linearly laid-out RecyclerView. A section
 * starts at position 0 and wherever an item's leftTitle differs from the previous item's.
 * getItemOffsets reserves mSectionHeight of space above each section start, and onDraw paints a
 * header strip into that space. onDrawOver paints a sticky header for the first visible item,
 * which is pushed upward as the next section arrives. All three use the same position and
 * leftTitle comparison, so they must change together.
 */
package com.garlenia.chncpa.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlenia.chncpa.R
import com.km.kmbaselib.business.bean.NewsDetailByIDBean

/**
 * mData must match the adapter's items by position. A null list disables all decoration.
 */
class SectionItemDecoration(
    private val mContext: Context,
    private val mData: List<NewsDetailByIDBean>?
) : RecyclerView.ItemDecoration() {

    private var mBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var mTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * A scratch rectangle reused by every getTextBounds call, so drawing does not allocate.
     */
    private var mBounds = Rect()

    private var mParentLeft = mContext.resources.getDimensionPixelSize(R.dimen.select_city_parent_left)

    private var mParentRight = mContext.resources.getDimensionPixelSize(R.dimen.select_city_parent_right)

    private var mSectionHeight = mContext.resources.getDimensionPixelSize(R.dimen.cp_section_height)

    private var mBgColor = ContextCompat.getColor(mContext, R.color.color_222222)

    private var mTextColor = ContextCompat.getColor(mContext, R.color.color_999999)

    private var mTextSize = mContext.resources.getDimensionPixelSize(R.dimen.cp_section_text_size12)

    init {
        mBgPaint.color = mBgColor

        mTextPaint.textSize = mTextSize.toFloat()
        mTextPaint.color = mTextColor
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val left = mParentLeft
        val right = parent.width - mParentRight

        val childCount = parent.childCount
        val itemCount = mData

        if (itemCount != null) {
            for (i in 0..childCount - 1) {
                val child = parent.getChildAt(i)

                val params = child.layoutParams as RecyclerView.LayoutParams

                // Uses the same viewLayoutPosition as getItemOffsets. Positions outside mData are
                // skipped.
                val position = params.viewLayoutPosition
                if (!itemCount.isEmpty() && position <= itemCount.size - 1 && position > -1) {
                    if (position == 0) {
                        drawSection(c, left, right, child, params, position)
                    } else {
                        val letter = itemCount[position].leftTitle
                        val lastLetter = itemCount[position - 1].leftTitle
                        if (letter != lastLetter) {
                            drawSection(c, left, right, child, params, position)
                        }
                    }
                }
            }
        }
    }

    private fun drawSection(
        c: Canvas,
        left: Int,
        right: Int,
        child: View,
        params: RecyclerView.LayoutParams,
        position: Int
    ) {
        // The strip fills the gap reserved by getItemOffsets, ending at the child's top minus its
        // top margin.
        c.drawRect(
            left.toFloat(),
            (child.top - params.topMargin - mSectionHeight).toFloat(),
            right.toFloat(),
            (child.top - params.topMargin).toFloat(),
            mBgPaint
        )

        mData?.also {
            mTextPaint.getTextBounds(it[position].leftTitle, 0, it[position].leftTitle.length, mBounds)
            // The baseline sits mSectionHeight / 2 - textHeight / 2 above the strip bottom. With a
            // 40 px strip and 12 px tall text that is 14 px, which centers the text. Integer
            // division drops any half pixel.
            c.drawText(
                it[position].leftTitle,
                mParentLeft.toFloat(),
                (child.top - params.topMargin - (mSectionHeight / 2 - mBounds.height() / 2)).toFloat(),
                mTextPaint
            )

            mTextPaint.getTextBounds(it[position].rightTitle, 0, it[position].rightTitle.length, mBounds)
            // rightTitle is right-aligned by starting it at its measured width before the strip's
            // right edge.
            c.drawText(
                it[position].rightTitle,
                right - mTextPaint.measureText(it[position].rightTitle),
                (child.top - params.topMargin - (mSectionHeight / 2 - mBounds.height() / 2)).toFloat(),
                mTextPaint
            )
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // The sticky header shows the section of the first visible item. It is drawn after the
        // children, so it covers them.
        val position = layoutManager.findFirstVisibleItemPosition()
        if (position < 0) {
            return
        }

        if (mData == null ||
            position >= mData.size
        ) {
            return
        }

        val letter = mData[position].leftTitle
        // If the first visible position has no bound view holder, no sticky header is drawn this
        // frame.
        val holder = parent.findViewHolderForLayoutPosition(position)
        holder?.also {
            val view = it.itemView
            var flag = false
            // When the next item starts a new section and the first visible item's bottom is above
            // mSectionHeight, the header shifts up by the shortfall. For example, a 40 px header
            // and a view with top -70 and height 100 gives a bottom of 30, so the translation is
            // -10.
            if ((position + 1) < mData.size) {
                if (letter != mData[(position + 1)].leftTitle
                    && view.height + view.top < mSectionHeight
                ) {
                    // save() is paired with restore() through flag, so the translation applies
                    // only to this header.
                    c.save()
                    flag = true
                    c.translate(0f, (view.height + view.top - mSectionHeight).toFloat())
                }
            }

            // The sticky strip is anchored to the RecyclerView's top padding, not to any child.
            c.drawRect(
                mParentLeft.toFloat(),
                parent.paddingTop.toFloat(),
                (parent.width - mParentRight).toFloat(),
                (parent.paddingTop + mSectionHeight).toFloat(),
                mBgPaint
            )

            mTextPaint.getTextBounds(letter, 0, letter.length, mBounds)
            c.drawText(
                letter,
                mParentLeft.toFloat(),
                (parent.paddingTop + mSectionHeight - (mSectionHeight / 2 - mBounds.height() / 2)).toFloat(),
                mTextPaint
            )


            mTextPaint.getTextBounds(mData[position].rightTitle, 0, mData[position].rightTitle.length, mBounds)
            c.drawText(
                mData[position].rightTitle,
                (parent.width - mParentRight).toFloat() - mTextPaint.measureText(mData[position].rightTitle),
                (parent.paddingTop + mSectionHeight - (mSectionHeight / 2 - mBounds.height() / 2)).toFloat(),
                mTextPaint
            )

            if (flag) {
                c.restore()
            }
        }
    }

    /**
     * Only the top offset is set. Items that continue the previous section keep the superclass
     * result.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        if (mData == null) {
            return
        }

        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        if (!mData.isEmpty() && position <= mData.size - 1 && position > -1) {
            if (position == 0) {
                outRect.set(0, mSectionHeight, 0, 0)
            } else {
                val letter = mData[position].leftTitle
                val lastLetter = mData[position - 1].leftTitle
                if (letter != lastLetter) {
                    outRect.set(0, mSectionHeight, 0, 0)
                }
            }
        }
    }
}
