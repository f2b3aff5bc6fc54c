/*
 * Shows one ViewPager page per drawable resource id in the list, each page inflated from a layout
 * whose image view displays that id. The inflated view itself serves as the page key:
 * instantiateItem adds and returns it, isViewFromObject matches by identity, and destroyItem
 * removes that same view.
 */
package com.calvira.festi.adapter

import android.app.Activity
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.calvira.festi.R

class ImagePagerAdapter(private val activity: Activity, private val images: ArrayList<Int>) : PagerAdapter() {
    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, i: Int): Any {
        // Inflating with attachToRoot false keeps the view detached, so it is added to the pager
        // exactly once by the explicit addView below.
        val view = activity.layoutInflater.inflate(R.layout.smp_a_image, container, false)
        (view.findViewById<View>(R.id.imageGallery) as ImageView).setImageResource(images[i])
        (container as ViewPager).addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
